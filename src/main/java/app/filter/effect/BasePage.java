package app.filter.effect;

import java.util.HashMap;
import java.util.Map;

import app.editor.filter.core.ShaderFilter;

/**
 * An adjust filter built from a shader definition and its parameters.
 */
public class BasePage extends ShaderFilter {
    /** The vertex stage shared by the adjust filters. */
    public static final String VERTEX_SHADER = ""
            + "attribute vec4 a_Position;\n"
            + "attribute mediump vec2 a_TexCoord;\n"
            + "varying mediump vec2 textureCoordinate;\n"
            + "uniform mediump mat3 u_PositionAffineTransform;\n"
            + "uniform mediump mat3 u_TextureAffineTransform;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n"
            + "    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n"
            + "}\n";

    /** The sources of an adjust filter. */
    public interface ShaderDef {
        default String getVertexShader() {
            return VERTEX_SHADER;
        }

        String getFragmentShader();
    }

    /** The constructor with defaulted arguments: bit 2 of {@code mask} starts the filter with no parameters. */
    public BasePage(ShaderDef def, Map<String, Float> params, int mask, Object marker) {
        super(def.getVertexShader(), def.getFragmentShader(), (mask & 2) != 0 ? new HashMap<>() : params);
    }
}
