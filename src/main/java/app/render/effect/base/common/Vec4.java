/*
 * An immutable colour value whose four floats are fixed at construction and read back through the
 * getters.
 */
package app.render.effect.base.common;

/**
 * An RGBA colour with channels from 0 to 1.
 */
public final class Vec4 {
    private final float r;
    private final float g;
    private final float b;
    private final float a;

    /**
     * The values are stored as given; nothing clamps them to 0..1.
     */
    public Vec4(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float getR() {
        return r;
    }

    public float getG() {
        return g;
    }

    public float getB() {
        return b;
    }

    public float getA() {
        return a;
    }
}
