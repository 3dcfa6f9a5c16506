package app.render.effect.blend;

/**
 * Base of the programs that read no texture: the quad's position is all the vertex stage passes on.
 */
public class TipItem extends ShaderEffect {
    public final String vertexShader = ""
            + "attribute vec4 aPosition;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = aPosition;\n"
            + "}\n";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }
}
