/*
 * Blurs the input texture along one direction with a seven-tap weighted kernel while keeping each
 * pixel's own alpha. The direction and spacing of the samples are the vector (uWidthStep,
 * uHeightStep) scaled by uBlurSize, so those uniforms set both the axis and the strength. Nearly
 * transparent pixels pass through untouched. The blurred colour is rescaled so the result keeps
 * the original coverage instead of spreading it.
 */
package app.render.effect.blend;

public final class ClearTouchHandler extends FilterEffect {
    public final String name = "GaussianBlur";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = ClearTouchHandler.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Taps sit at offsets -6, -2, -1, 0, 1, 2 and 6 steps with weights 0.05, 0.10, 0.15, 0.40,
     * 0.15, 0.10 and 0.05, which add up to 1.0. Pixels below alpha 0.03 skip the blur. Because the
     * centre tap has weight 0.40, any pixel past that check gives sum.a of at least 0.012, so the
     * division never sees zero. The colour is divided by the blurred alpha and multiplied by the
     * centre alpha, and then alpha is reset to the centre's, so edges blur in colour but not in
     * shape.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision highp float;\n"
            +"            \n"
            +"            uniform sampler2D uTexture0;\n"
            +"            uniform float uWidthStep;\n"
            +"            uniform float uHeightStep;\n"
            +"            uniform float uBlurSize;\n"
            +"\n"
            +"            varying vec2 vTextureCoord0;\n"
            +"            \n"
            +"            void main()\n"
            +"            {\n"
            +"                vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
            +"                if (0.03 > color.a) {\n"
            +"                    gl_FragColor = color;\n"
            +"                    return;\n"
            +"                }\n"
            +"                \n"
            +"                vec2 blurCoordinates[7];\n"
            +"                vec2 texel = vec2(uWidthStep, uHeightStep)*uBlurSize;\n"
            +"                blurCoordinates[0] = vTextureCoord0.xy + texel*vec2(-6.0);\n"
            +"                blurCoordinates[1] = vTextureCoord0.xy + texel*vec2(-2.0);\n"
            +"                blurCoordinates[2] = vTextureCoord0.xy + texel*vec2(-1.0);\n"
            +"                blurCoordinates[3] = vTextureCoord0.xy;\n"
            +"                blurCoordinates[4] = vTextureCoord0.xy + texel*vec2(1.0);\n"
            +"                blurCoordinates[5] = vTextureCoord0.xy + texel*vec2(2.0);\n"
            +"                blurCoordinates[6] = vTextureCoord0.xy + texel*vec2(6.0);\n"
            +"\n"
            +"                vec4 sum = vec4(0.0);\n"
            +"                sum += texture2D(uTexture0, blurCoordinates[0]) * 0.05; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[1]) * 0.10; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[2]) * 0.15; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[3]) * 0.40; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[4]) * 0.15; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[5]) * 0.10; \n"
            +"                sum += texture2D(uTexture0, blurCoordinates[6]) * 0.05;\n"
            +"\n"
            +"                sum.rgb = color.a*sum.rgb/sum.a; \n"
            +"                sum.a = color.a;\n"
            +"                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n"
            +"                \n"
            +"                gl_FragColor = sum;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
