/*
 * Blends a second texture into the first according to each pixel's distance from a shape. The
 * shape is either a circle around (uCenterX, uCenterY) or a straight line through that point at
 * uDegree degrees. Pixels within 0.9 times uRadius of the shape keep the first texture, pixels
 * beyond 1.1 times uRadius take the second, and the band between mixes them smoothly. The second
 * texture is given the first texture's alpha, so the outline of the first image is kept. Setting
 * uTest to 1 paints the untouched area green for checking.
 */
package app.render.effect.blend;

public final class PhotoLoader extends GlShaderFilter {
    public final String name = "Shape";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = PhotoLoader.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * For the circle, d is the pixel distance to the centre: with uRadius 100, a d of 90 or less
     * gives need 0, 100 gives 0.5, and 110 or more gives 1. For the line, A*x+B*y+C is zero on the
     * line, and since A*A+B*B is 1 its absolute value is the perpendicular distance; at 0 degrees
     * it reduces to |uCenterY - y|. Any other uShape leaves need at 1, which replaces the whole
     * image. Pixels with alpha below 0.03 or need below 0.01 return early.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision highp float;\n"
            +"            \n"
            +"            varying highp vec2 vTextureCoord0;\n"
            +"            varying highp vec2 vTextureCoord1;\n"
            +"            \n"
            +"            uniform sampler2D uTexture0;\n"
            +"            uniform sampler2D uTexture1;\n"
            +"\n"
            +"            uniform float uWidth;\n"
            +"            uniform float uHeight;\n"
            +"            uniform float uCenterX;\n"
            +"            uniform float uCenterY;\n"
            +"            uniform float uRadius;\n"
            +"            uniform float uDegree;\n"
            +"            uniform int uShape;\n"
            +"            uniform int uTest;\n"
            +"\n"
            +"            float checkNeed() {\n"
            +"                float need = 1.0;\n"
            +"                if (1 == uShape) { // circle\n"
            +"                    vec2 originWH = vec2(uWidth, uHeight);\n"
            +"                    vec2 originXY = originWH*vTextureCoord0.xy;\n"
            +"                    vec2 originC = vec2(uCenterX, uCenterY);\n"
            +"                    float d = distance(originXY, originC);\n"
            +"                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n"
            +"                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n"
            +"                } else if (2 == uShape) { // line\n"
            +"                    vec2 originWH = vec2(uWidth, uHeight);\n"
            +"                    vec2 originXY = originWH*vTextureCoord0.xy;\n"
            +"                    vec2 originC = vec2(uCenterX, uCenterY);\n"
            +"                    float rad = radians(uDegree);\n"
            +"                    float s = sin(rad);\n"
            +"                    float c = cos(rad);\n"
            +"                    float A = s;\n"
            +"                    float B = -c;\n"
            +"                    float C = c*originC.y - s*originC.x;\n"
            +"                    float d = abs(A*originXY.x + B*originXY.y + C);\n"
            +"                    //need = smoothstep(-min(16.0, uRadius), 0.0, d-uRadius);\n"
            +"                    need = smoothstep(uRadius * 0.9 ,uRadius * 1.1 , d);\n"
            +"                }\n"
            +"                return need;\n"
            +"            }\n"
            +"            \n"
            +"            void main()\n"
            +"            {\n"
            +"                vec4 color0 = texture2D(uTexture0, vTextureCoord0);\n"
            +"                if (0.03 > color0.a) {\n"
            +"                    gl_FragColor = color0;\n"
            +"                    return;\n"
            +"                }\n"
            +"                float need = checkNeed();\n"
            +"                if (0.01 > need) {\n"
            +"                    if (1 != uTest) {\n"
            +"                        gl_FragColor = color0;\n"
            +"                    } else {\n"
            +"                        gl_FragColor = vec4(0.0, color0.a, 0.0, color0.a);\n"
            +"                    }\n"
            +"                    return;\n"
            +"                }\n"
            +"\n"
            +"                vec4 color1 = texture2D(uTexture1, vTextureCoord1);\n"
            +"                color1.rgb = color0.a*color1.rgb/color1.a; \n"
            +"                color1.a = color0.a;\n"
            +"                vec4 finalColor = mix(color0, color1, need);\n"
            +"                finalColor = clamp(finalColor, vec4(0.0), vec4(color0.a));    \n"
            +"                \n"
            +"                gl_FragColor = finalColor;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
