package app.render.effect.base.common;

/**
 * The geometry of one full-screen draw: the quad's four corners in clip space, two floats each, in the
 * order of the index list 0, 1, 2, 1, 2, 3.
 */
public final class GlTask {
    private final float[] vertices = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    /** The constructor with all four arguments left to their defaults (mask 15). */
    public GlTask(Object first, Object second, Object third, Object fourth, int mask, Object marker) {
    }

    public float[] getVertices() {
        return vertices;
    }
}
