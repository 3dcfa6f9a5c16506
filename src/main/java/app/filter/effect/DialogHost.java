package app.filter.effect;

/**
 * The vignette shader: from {@code innerRadius} (distance from the centre, in texture units) outwards the
 * image darkens, up to {@code alpha} of its brightness at the corners.
 */
public final class DialogHost implements BasePage.ShaderDef {
    @Override
    public String getFragmentShader() {
        return ""
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float innerRadius;\n"
                + "uniform lowp float alpha;\n"
                + "void main()\n"
                + "{\n"
                + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    highp float distanceFromCenter = distance(textureCoordinate, vec2(0.5));\n"
                + "    lowp float shade = smoothstep(innerRadius, 0.7072, distanceFromCenter);\n"
                + "    gl_FragColor = vec4(textureColor.rgb * (1.0 - alpha * shade), textureColor.w);\n"
                + "}\n";
    }
}
