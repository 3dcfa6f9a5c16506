package app.core.base.impl.camera.impl;

/**
 * A preview or picture size of the camera.
 */
public final class CameraSize {
    private final int width;
    private final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
