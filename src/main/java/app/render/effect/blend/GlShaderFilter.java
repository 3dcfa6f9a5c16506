package app.render.effect.blend;

/**
 * Base of the two-input programs: texture 1 over texture 0. The program's source, name and simple name come
 * from the shader source, blend name and class name that the subclasses give, so the registry keys are the
 * "...Blend" names.
 */
public class GlShaderFilter extends ShaderEffect {
    public final String vertexShader = ""
            + "precision highp float;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord0;\n"
            + "attribute vec4 aTextureCoord1;\n"
            + "varying vec2 vTextureCoord0;\n"
            + "varying vec2 vTextureCoord1;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord0 = aTextureCoord0.xy;\n"
            + "    vTextureCoord1 = aTextureCoord1.xy;\n"
            + "}\n";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    @Override
    public String getSource() {
        return getShaderSource();
    }

    public String getShaderSource() {
        return super.getSource();
    }

    @Override
    public String getName() {
        return getBlendName();
    }

    public String getBlendName() {
        return super.getName();
    }

    @Override
    public String getSimpleName() {
        return getClassName();
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }
}
