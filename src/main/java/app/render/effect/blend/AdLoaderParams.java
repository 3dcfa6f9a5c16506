/*
 * Draws a solid-colour rectangular frame over the input texture and leaves every other pixel
 * unchanged. The fragment shader turns each texture coordinate into integer pixel coordinates
 * using uWidth and uHeight. It paints the border colour where a pixel lies in the larger of two
 * rectangles but not in the smaller one. A positive uBorderWidth grows the frame outward from the
 * given edges, a negative one grows it inward, and zero turns the effect off. Only the fragment
 * source is overridden, so the vertex shader and its flip uniforms come from FilterEffect.
 */
package app.render.effect.blend;

public final class AdLoaderParams extends FilterEffect {
    /**
     * Each class declares its own name and simpleName fields, which hide the parent's fields of
     * the same name, so only the overridden getters return these values.
     */
    public final String name = "ColorBorder";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = AdLoaderParams.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Take left 10, right 90, bottom 10, top 90 and width 5: the outer rectangle is 5..95
     * inclusive and the inner one is 11..89, so columns 5 to 10 and 90 to 95 get the border
     * colour. With width -5 the roles swap: the outer rectangle is the strict 11..89 and the inner
     * one is 15..85 inclusive, which gives an inside band from 11 to 14. Top must be above bottom,
     * because tt adds the width and bb subtracts it.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"                     \n"
            +"            varying highp vec2 vTextureCoord0;\n"
            +"\n"
            +"            uniform sampler2D uTexture0;\n"
            +"\n"
            +"            uniform float uRed;\n"
            +"            uniform float uGreen;\n"
            +"            uniform float uBlue;\n"
            +"            uniform float uAlpha;\n"
            +"\n"
            +"            uniform int uWidth;\n"
            +"            uniform int uHeight;\n"
            +"            \n"
            +"            uniform int uBorderWidth;\n"
            +"            uniform int uBorderLeft;\n"
            +"            uniform int uBorderRight;\n"
            +"            uniform int uBorderTop;\n"
            +"            uniform int uBorderBottom;\n"
            +"\n"
            +"            void main()\n"
            +"            {\n"
            +"                   \n"
            +"                vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
            +"                if (0 == uBorderWidth) {\n"
            +"                    gl_FragColor = color;\n"
            +"                    return;\n"
            +"                }\n"
            +"                \n"
            +"                vec2 originWH = vec2(float(uWidth), float(uHeight));\n"
            +"                vec2 originXY = vTextureCoord0*originWH;\n"
            +"                int x = int(originXY.x);\n"
            +"                int y = int(originXY.y);\n"
            +"                int ll = (uBorderLeft-uBorderWidth);\n"
            +"                int tt = (uBorderTop+uBorderWidth);\n"
            +"                int rr = (uBorderRight+uBorderWidth);\n"
            +"                int bb = (uBorderBottom-uBorderWidth);\n"
            +"                vec4 borderColor = vec4(uRed, uGreen, uBlue, uAlpha);\n"
            +"                vec4 finalColor = color;\n"
            +"                                                \n"
            +"                bool inRect0 = (ll <= x && x <= rr && bb <= y && y <= tt);\n"
            +"                bool inRect1 = (uBorderLeft < x && x < uBorderRight && uBorderBottom < y && y < uBorderTop);\n"
            +"                \n"
            +"                bool inBig = inRect0;\n"
            +"                bool inSmall = inRect1;\n"
            +"                \n"
            +"                if (uBorderWidth < 0) {\n"
            +"                    inBig = inRect1;\n"
            +"                    inSmall = inRect0;\n"
            +"                }\n"
            +"                 \n"
            +"                if (inBig && !inSmall) {\n"
            +"                    finalColor = borderColor;\n"
            +"                }\n"
            +"                \n"
            +"                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n"
            +"\n"
            +"                gl_FragColor = finalColor;\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
