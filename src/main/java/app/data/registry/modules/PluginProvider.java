package app.data.registry.modules;

/**
 * A registry of plug-ins.
 */
public interface PluginProvider {
}
