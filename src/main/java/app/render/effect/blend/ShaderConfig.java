/*
 * Builds every shader program the renderer uses in one pass and serves their ids by name. compile
 * creates each effect, compiles it on the calling thread's current GL context and records the id
 * of each one that reports ready. release resets all of them, failed ones included, and empties
 * the map. Compile and release must run on the same GL context, and both getters return the live
 * map, so it is empty after release.
 */
package app.render.effect.blend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.filter.blend.ColorBurnBlendFilter;
import image.filter.blend.ColorDodgeBlendFilter;
import image.filter.blend.DarkenBlendFilter;
import image.filter.blend.DarkerColorBlendFilter;
import image.filter.blend.DifferenceBlendFilter;
import image.filter.blend.DivideBlendFilter;
import image.filter.blend.ExclusionBlendFilter;
import image.filter.blend.HardLightBlendFilter;
import image.filter.blend.HardMixBlendFilter;
import image.filter.blend.LightenBlendFilter;
import image.filter.blend.LighterColorBlendFilter;
import image.filter.blend.LinearBurnBlendFilter;
import image.filter.blend.LinearDodgeBlendFilter;
import image.filter.blend.LinearLightBlendFilter;
import image.filter.blend.MultiplyBlendFilter;
import image.filter.blend.NormalBlendFilter;
import image.filter.blend.OverlayBlendFilter;
import image.filter.blend.PinLightBlendFilter;
import image.filter.blend.ScreenBlendFilter;
import image.filter.blend.SoftLightBlendFilter;
import image.filter.blend.VividLightBlendFilter;

/**
 * The program registry of one GL context: compiles every shader program once and keeps its id under the
 * program's name, where the render nodes look it up. A program that does not build is left out.
 */
public final class ShaderConfig {
    /**
     * Holds every effect created, ready or not, so that release can reset each one.
     */
    private final List<ShaderEffect> effects = new ArrayList<>();
    /**
     * Maps program name to id, only for effects that built; as a HashMap it keeps no order.
     */
    private final Map<String, Integer> programs = new HashMap<>();

    /** Compiles every program on the current GL thread. */
    public static ShaderConfig compile() {
        ShaderConfig config = new ShaderConfig();
        // The order sets only the order of compiling and releasing; if two effects give the same
        // name, the later one's id replaces the earlier.
        ShaderEffect[] all = {new FilterEffect(), new ClearTouchHandler(), new AdLoaderParams(), new MultiActionTouchHandler(),
                new GlitchFilter(), new BokenBlurFilter(), new PixelationFilter(), new RadialSpinBlurFilter(),
                new PointSpriteFilter(), new AppStringProvider(), new ItemCatalog(), new PhotoLoader(), new BasePage(),
                new GroundTile(), new Shadows(), new NormalBlendFilter(), new DarkenBlendFilter(), new MultiplyBlendFilter(),
                new ColorBurnBlendFilter(), new LinearBurnBlendFilter(), new DarkerColorBlendFilter(), new LightenBlendFilter(),
                new ScreenBlendFilter(), new ColorDodgeBlendFilter(), new LinearDodgeBlendFilter(), new LighterColorBlendFilter(),
                new OverlayBlendFilter(), new SoftLightBlendFilter(), new HardLightBlendFilter(), new VividLightBlendFilter(),
                new LinearLightBlendFilter(), new PinLightBlendFilter(), new HardMixBlendFilter(), new DifferenceBlendFilter(),
                new ExclusionBlendFilter(), new DivideBlendFilter()};
        for (ShaderEffect effect : all) {
            effect.compile();
            config.effects.add(effect);
            // An effect that failed to build stays in effects but gets no map entry, so a lookup
            // of its name returns null.
            if (effect.isReady()) {
                // The key is getName, which for the two-input programs is their blend name.
                config.programs.put(effect.getName(), effect.getState());
            }
        }
        return config;
    }

    /** Program ids by program name. */
    public Map<String, Integer> getProgramMap() {
        return programs;
    }

    /** The same program ids, as the blend nodes read them. */
    public Map<String, Integer> getIndices() {
        // This is the very same map object as getProgramMap, not a copy.
        return programs;
    }

    /** Deletes every program. */
    public void release() {
        for (ShaderEffect effect : effects) {
            // Deleting GL programs needs the context that compiled them to be current.
            effect.reset();
        }
        // Clearing here also empties any map a caller got from the getters.
        programs.clear();
    }

    /** The solid background tile drawn under a layer: the uniform colour over the whole quad. */
    public static final class GroundTile extends TipItem {
        @Override
        public String getName() {
            // The key under which the tile program is stored in the map.
            return "GroundTile";
        }

        @Override
        public String getSource() {
            // Reads no texture, so it uses TipItem's position-only vertex stage; uTileColor0 must
            // be set before drawing, or the tile takes the uniform's default of zero, which is
            // transparent black.
            return ""
                    + "precision mediump float;\n"
                    + "uniform vec4 uTileColor0;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    gl_FragColor = uTileColor0;\n"
                    + "}\n";
        }
    }

    /** Lifts (or, below zero, deepens) the dark tones by uShadows; light tones keep their colour. */
    public static final class Shadows extends FilterEffect {
        @Override
        public String getName() {
            // The key under which the shadows program is stored in the map.
            return "Shadows";
        }

        @Override
        public String getSource() {
            // dark is 1 at black, falls smoothly to 0 at luminance 0.5 and stays 0 above it. For
            // example, luminance 0.2 gives smoothstep 0.352 and dark 0.648, so with uShadows 1 and
            // alpha 1 each channel gains 0.324. Scaling by alpha and clamping keeps each channel
            // between 0 and alpha.
            return ""
                    + "precision mediump float;\n"
                    + "uniform sampler2D uTexture0;\n"
                    + "uniform float uShadows;\n"
                    + "varying highp vec2 vTextureCoord0;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    vec4 color = texture2D(uTexture0, vTextureCoord0);\n"
                    + "    float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
                    + "    float dark = 1.0 - smoothstep(0.0, 0.5, luminance);\n"
                    + "    color.rgb = clamp(color.rgb + uShadows * dark * 0.5 * color.a, vec3(0.0), vec3(color.a));\n"
                    + "    gl_FragColor = color;\n"
                    + "}\n";
        }
    }
}
