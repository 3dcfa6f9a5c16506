/*
 * Saturation shader that blends each pixel between its grey luminance and its own colour, keeping
 * alpha.
 */
package app.filter.effect;

/**
 * The saturation shader: 0 is grey, 1 the image as it is, 2 twice as saturated.
 */
public final class ClearTouchHandler implements BasePage.ShaderDef {
    @Override
    public String getFragmentShader() {
        // mix takes luminance at 0 and the colour at 1, and extrapolates past 1. For example, a
        // channel of 0.6 with luminance 0.4 at saturation 2 gives 0.8. Values below 0 invert the
        // colour around grey.
        return ""
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float saturation;\n"
                + "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main()\n"
                + "{\n"
                + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n"
                + "    gl_FragColor = vec4(mix(vec3(luminance), textureColor.rgb, saturation), textureColor.w);\n"
                + "}\n";
    }
}
