/*
 * Brightens an image on the GPU by adding one uniform value to each colour channel and leaving
 * alpha untouched. The vertex shader maps positions and texture coordinates through two 3x3 affine
 * matrices.
 */
package app.filter.effect;

import app.editor.filter.core.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HighlightFilter extends ShaderFilter {
    public HighlightFilter() {
        // The uniform map starts hightlights at 1.0, which lifts every channel by a full unit; 0
        // would leave the colours unchanged.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("hightlights", Float.valueOf(1.0f))));
    }
}
