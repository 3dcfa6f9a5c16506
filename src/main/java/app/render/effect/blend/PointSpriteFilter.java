/*
 * Supplies a vertex and fragment shader pair that draws points as textured sprites. The vertex
 * shader turns pixel positions into clip space and sets the point size, and the fragment shader
 * samples uTexture0 across each point through gl_PointCoord. The four overrides return these two
 * strings, the display name and the class-name tag.
 */
package app.render.effect.blend;

public class PointSpriteFilter extends ShaderEffect{

    public final String simpleName = PointSpriteFilter.class.getSimpleName();
    public final String name = "PointSpriteV0";

    /**
     * Maps x from the range 0 to uWidth onto the range -1 to 1, so with uWidth 800 a point at
     * x=200 lands at 2*200/800-1 = -0.5. A positive uUpDownFlip first mirrors y as uHeight - y. z
     * is fixed at 0, w is fixed at 1, and uSize gives the point's size in pixels.
     */
    public final String vertexShader =
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            attribute vec4 aPosition;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uSize;\n" +
            "            uniform int uUpDownFlip;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec2 originXY = aPosition.xy;\n" +
            "                if (uUpDownFlip > 0) originXY.y = uHeight - originXY.y;\n" +
            "                vec2 xy = 2.0*originXY/vec2(uWidth, uHeight)-vec2(1.0);\n" +
            "                gl_Position.xy = xy;\n" +
            "                gl_Position.zw = vec2(0.0, 1.0);\n" +
            "                gl_PointSize = uSize;\n" +
            "            }\n" +
            "        ";

    public final String fragmentShader =
            "\n" +
            "            precision highp float;\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, gl_PointCoord);\n" +
            "                vec4 color1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "                gl_FragColor = mix(color, color1, 0.0);\n" +
            "            }\n" +
            "        ";

    /**
     * Returns the vertex shader, whose aPosition attribute and four uniforms the caller must
     * supply.
     */
    @Override
    public String getVertexShader()
    {
        return vertexShader;
    }

    @Override
    public String getFragmentShader()
    {
        return fragmentShader;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getTag()
    {
        return simpleName;
    }
}
