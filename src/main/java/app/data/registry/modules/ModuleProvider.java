package app.data.registry.modules;

/**
 * A registry of modules.
 */
public interface ModuleProvider {
}
