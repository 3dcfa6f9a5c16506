/*
 * Produces a horizontal glitch: two thin bands of rows have their samples shifted sideways by a
 * cosine-shaped amount, and all other rows pass through. uOffset moves both bands, and uWidth is
 * the texture width in pixels, which sets the size of one texel. Alpha is always read at the
 * unshifted coordinate, so the outline of the image stays in place while its colours shake.
 */
package app.render.effect.blend;

public final class MultiActionTouchHandler extends FilterEffect {
    public final String name = "GlitchB";
    @Override
    public String getName() {
        return name;
    }

    public final String simpleName = MultiActionTouchHandler.class.getSimpleName();
    @Override
    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Band centres are uOffset*0.1 and 0.1 + uOffset*0.9, each with half-width 0.01, so with
     * uOffset 0.5 they cover rows 0.04..0.06 and 0.54..0.56. Inside a band the shift is 4 texels
     * times cos(distance*157.08). That is 4 texels at the centre and about 0 at the edge, where
     * the argument reaches 1.5708. If the bands overlap, the first branch wins.
     */
    public final String fragmentShader = ""
            +"\n"
            +"            precision mediump float;\n"
            +"            \n"
            +"            varying highp vec2 vTextureCoord0;\n"
            +"\n"
            +"            uniform sampler2D uTexture0;\n"
            +"            uniform mediump float uWidth;\n"
            +"            uniform mediump float uOffset;\n"
            +"\n"
            +"            vec4 shake( vec2 tc)\n"
            +"            {\n"
            +"                float pos = 0.0 + uOffset*0.1;\n"
            +"                float bandW = 0.01;    //band width\n"
            +"                vec3 bounds1 = vec3(pos-bandW, pos+bandW, pos);     // band1\n"
            +"                pos = 0.1 + uOffset*0.9;\n"
            +"                vec3 bounds2 = vec3(pos-bandW, pos+bandW, pos);     // band2\n"
            +"\n"
            +"                float texelSize = 1.0/uWidth;\n"
            +"                if (tc.y > bounds1.x && tc.y < bounds2.y)\n"
            +"                {\n"
            +"                    if (tc.y < bounds1.y)\n"
            +"                    {\n"
            +"                        tc.x += texelSize * (cos(abs(tc.y - bounds1.z) * 157.08)) * 4.0;\n"
            +"                    }\n"
            +"                    else if (tc.y > bounds2.x)\n"
            +"                    {\n"
            +"                        tc.x += texelSize * (cos(abs(tc.y - bounds2.z) * 157.08)) * 4.0;\n"
            +"                    }\n"
            +"                }\n"
            +"                vec4 resultColor = texture2D(uTexture0, tc);\n"
            +"    \n"
            +"                resultColor.a = texture2D(uTexture0, vTextureCoord0).a;\n"
            +"                return resultColor;\n"
            +"            }\n"
            +"    \n"
            +"            void main()\n"
            +"            {\n"
            +"                gl_FragColor = shake(vTextureCoord0);\n"
            +"            }\n"
            +"        ";

    @Override
    public String getSource() {
        return fragmentShader;
    }

}
