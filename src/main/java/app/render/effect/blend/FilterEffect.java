/*
 * Supplies the single-texture shader pair that the one-input effects build on. The vertex shader
 * passes positions through and forwards the texture coordinate, and the fragment shader copies the
 * sampled colour unchanged. The subclasses shown override getSource but not getVertexShader, so
 * they all share this vertex shader and its flip uniforms.
 */
package app.render.effect.blend;

public class FilterEffect extends ShaderEffect {
    public final String name = "OneInput";
    @Override
    public String getName() {
        return name;
    }

    /**
     * getClass() gives the runtime class's simple name, so a subclass that does not override
     * getSimpleName still reports its own class.
     */
    public final String simpleName = getClass().getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * A flag above zero mirrors that axis to 1 minus the coordinate, so with uUpDownFlip set a y
     * of 0.2 is sampled at 0.8. Zero or a negative value leaves the axis as it is.
     */
    public final String vertexShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"            \n"
            +"            attribute vec4 aPosition;\n"
            +"            attribute vec4 aTextureCoord0;\n"
            +"            \n"
            +"            varying vec2 vTextureCoord0; \n"
            +"            uniform int uUpDownFlip;\n"
            +"            uniform int uLeftRightFlip;\n"
            +"            \n"
            +"            void main()\n"
            +"            {\n"
            +"                gl_Position = aPosition;\n"
            +"                vTextureCoord0 = aTextureCoord0.xy;\n"
            +"                if (uUpDownFlip > 0) vTextureCoord0.y = 1.0 - vTextureCoord0.y;\n"
            +"                if (uLeftRightFlip > 0) vTextureCoord0.x = 1.0 - vTextureCoord0.x;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getVertexShader() {
        return vertexShader;
    }

    public final String fragmentShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"            \n"
            +"            uniform sampler2D uTexture0;\n"
            +"                        \n"
            +"            varying highp vec2 vTextureCoord0;\n"
            +"             \n"
            +"            void main()\n"
            +"            {\n"
            +"                lowp vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
            +"                \n"
            +"                gl_FragColor = color;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
