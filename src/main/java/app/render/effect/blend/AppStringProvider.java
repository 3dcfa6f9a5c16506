/*
 * Erases parts of the first texture using the alpha of the second. Each output pixel is the first
 * texture's colour scaled by one minus the eraser alpha, so an eraser alpha of 0.25 keeps 75
 * percent and an alpha of 1 leaves full transparency.
 */
package app.render.effect.blend;

public final class AppStringProvider extends GlShaderFilter {
    public final String name = "Erase";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = AppStringProvider.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * The clamp keeps every channel between zero and the source pixel's alpha, so colour never
     * exceeds coverage.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision highp float;\n"
            +"            \n"
            +"            uniform sampler2D uTexture0;\n"
            +"            uniform sampler2D uTexture1;\n"
            +"\n"
            +"            varying vec2 vTextureCoord0;\n"
            +"            varying vec2 vTextureCoord1;\n"
            +"        \n"
            +"            void main()\n"
            +"            {\n"
            +"                vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
            +"                float erase = texture2D(uTexture1, vTextureCoord1).a;\n"
            +"                \n"
            +"                vec4 colorFinal = color*(1.0-erase);\n"
            +"                \n"
            +"                colorFinal = clamp(colorFinal, vec4(0.0), vec4(color.a));\n"
            +"        \n"
            +"                gl_FragColor = colorFinal;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
