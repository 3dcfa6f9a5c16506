package app.filter.blend;

import java.nio.FloatBuffer;

/**
 * A one-input render node: each pass draws its program over the given texture.
 */
public class TipItem extends app.gl.filter.blend.PhotoPicker {
    public FloatBuffer buffer;

    /** Draws this node's pass over {@code texture} into the bound framebuffer. */
    public void drawPass(int texture) {
        draw(texture, 0);
    }

    public FloatBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(FloatBuffer buffer) {
        this.buffer = buffer;
    }
}
