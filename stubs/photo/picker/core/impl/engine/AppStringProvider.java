// Stand-in for the image picker SDK: the engine that compresses picked images; this picker hands on the originals.
package photo.picker.core.impl.engine;

public final class AppStringProvider {
}
