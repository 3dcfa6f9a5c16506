/*
 * Combines the first texture with a second mask texture in a way chosen by uType. Type 1 cuts the
 * image out by scaling every channel by the mask's alpha. Type 0 lays the mask over the image,
 * limited to where the image is opaque. Any other type gives fully transparent output.
 */
package app.render.effect.blend;

public final class ItemCatalog extends GlShaderFilter {
    public final String name = "Mask";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = ItemCatalog.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * In type 0 the mask is first scaled by the image alpha and then mixed in by its own new
     * alpha. With image alpha 0.5 and mask alpha 0.8, the mask alpha becomes 0.4, giving 0.6 of
     * the image plus 0.4 of the scaled mask. Results are clamped to 0..1.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"            \n"
            +"            uniform sampler2D uTexture0;\n"
            +"            uniform sampler2D uTexture1;\n"
            +"            uniform int uType;\n"
            +"            \n"
            +"            varying highp vec2 vTextureCoord0;\n"
            +"            varying highp vec2 vTextureCoord1;\n"
            +"        \n"
            +"            void main()\n"
            +"            {\n"
            +"                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
            +"                mediump vec4 mask = texture2D(uTexture1, vTextureCoord1);\n"
            +"                \n"
            +"                mediump vec4 colorFinal = vec4(0.0);\n"
            +"                if (1 == uType) {\n"
            +"                    colorFinal = color*mask.a;\n"
            +"                }\n"
            +"                else if (0 == uType) {\n"
            +"                    mask.rgba *= color.a;\n"
            +"                    colorFinal = mix(color, mask, mask.a);\n"
            +"                }\n"
            +"                colorFinal = clamp(colorFinal, vec4(0.0), vec4(1.0));\n"
            +"        \n"
            +"                gl_FragColor = colorFinal;\n"
            +"\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
