package app.common.render.engine.core.filter.preset;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filter actions that take a parameter, by key: the adjust tools, each with the adjustment it sets and
 * that adjustment's range (its neutral value is the middle of the range for the colour values, the start
 * for highlights and shadows).
 */
public final class Registry {
    /** An adjustment and its range. */
    public static final class Param {
        public final String field;
        public final float min;
        public final float max;

        Param(String field, float min, float max) {
            this.field = field;
            this.min = min;
            this.max = max;
        }
    }

    private static final Map<String, Param> PARAMS = new LinkedHashMap<>();

    static {
        PARAMS.put("22001", new Param("brightness", 0.5f, 1.5f));
        PARAMS.put("22002", new Param("contrast", 0.5f, 1.5f));
        PARAMS.put("22003", new Param("saturation", 0f, 2f));
        PARAMS.put("12032", new Param("temperature", 0.85f, 1.15f));
        PARAMS.put("12034", new Param("highlights", 0f, 0.5f));
        PARAMS.put("12035", new Param("shadows", 0f, 1f));
        PARAMS.put("12036", new Param("sharpen", 0f, 2f));
        PARAMS.put("12033", new Param("hue", 0f, 2f));
    }

    private Registry() {
    }

    public static boolean contains(String key) {
        return PARAMS.containsKey(key);
    }

    public static Param get(String key) {
        return PARAMS.get(key);
    }
}
