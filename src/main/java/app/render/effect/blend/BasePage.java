/*
 * Fills every fragment with one constant colour taken from the uRed, uGreen, uBlue and uAlpha
 * uniforms. No texture is sampled, so those four values are all the effect needs.
 */
package app.render.effect.blend;

public final class BasePage extends TipItem {
    public final String name = "Color";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = BasePage.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Clamping bounds each channel to 0..1, so a uRed of 1.4 is drawn as 1.0 and a negative uAlpha
     * as 0.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"\n"
            +"            uniform float uRed;\n"
            +"            uniform float uGreen;\n"
            +"            uniform float uBlue;\n"
            +"            uniform float uAlpha;\n"
            +"\n"
            +"            void main()\n"
            +"            {\n"
            +"                vec4 finalColor = vec4(uRed, uGreen, uBlue, uAlpha);\n"
            +"                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n"
            +"                \n"
            +"                gl_FragColor = finalColor;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
