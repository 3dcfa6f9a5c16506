// Stand-in for the image picker SDK: the engine that loads the picker's thumbnails.
package photo.picker.core.impl.engine;

public final class ImageLoaderEngine {
}
