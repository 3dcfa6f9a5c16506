/*
 * Holds eight float image adjustments: six default to 1.0, while highlights and shadows default to
 * 0. An instance can be restored to those defaults, filled from a JSON object, overwritten from
 * another instance, or duplicated into a new one.
 */
package app.promo.ads.model;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class EditRendererBean {

    public float brightness = 1.0f;
    public float contrast = 1.0f;
    public float temperature = 1.0f;
    public float saturation = 1.0f;
    public float sharpen = 1.0f;
    public float hue = 1.0f;        // 色调
    /**
     * These two start at 0, not 1.0, and reset keeps that same split.
     */
    public float highlights = 0;    // 高光
    public float shadows = 0;       // 阴影

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    public void reset() {
        brightness = 1.0f;
        contrast = 1.0f;
        temperature = 1.0f;
        saturation = 1.0f;
        sharpen = 1.0f;
        hue = 1.0f;
        highlights = 0;
        shadows = 0;
    }

    /**
     * A null object leaves every field untouched.
     */
    public void fromJson(JSONObject item) {
        if (item == null) return;

        // optDouble yields NaN for a missing or non-numeric key, so that field keeps its current
        // value; for example {"contrast":0.5} changes only contrast. Call reset first if absent
        // keys should mean defaults.
        double db = item.optDouble("brightness");
        if (!Double.isNaN(db)) brightness = (float) db;

        db = item.optDouble("contrast");
        if (!Double.isNaN(db)) contrast = (float) db;

        db = item.optDouble("saturation");
        if (!Double.isNaN(db)) saturation = (float) db;

        db = item.optDouble("temperature");
        if (!Double.isNaN(db)) temperature = (float) db;

        db = item.optDouble("sharpen");
        if (!Double.isNaN(db)) sharpen = (float) db;

        db = item.optDouble("shadows");
        if (!Double.isNaN(db)) shadows = (float) db;

        db = item.optDouble("hue");
        if (!Double.isNaN(db)) hue = (float) db;

        db = item.optDouble("highlights");
        if (!Double.isNaN(db)) highlights = (float) db;
    }

    /**
     * A null source resets to defaults rather than keeping the previous values.
     */
    public void copyFrom(EditRendererBean other) {
        if (other == null) {
            reset();
            return;
        }
        brightness = other.brightness;
        contrast = other.contrast;
        temperature = other.temperature;
        saturation = other.saturation;
        sharpen = other.sharpen;
        hue = other.hue;
        highlights = other.highlights;
        shadows = other.shadows;
    }

    /**
     * The result is independent of this instance because every field is a primitive float.
     */
    public EditRendererBean copy() {
        EditRendererBean newInstance = new EditRendererBean();
        newInstance.brightness = brightness;
        newInstance.contrast = contrast;
        newInstance.temperature = temperature;
        newInstance.saturation = saturation;
        newInstance.sharpen = sharpen;
        newInstance.hue = hue;
        newInstance.highlights = highlights;
        newInstance.shadows = shadows;
        return newInstance;
    }

}
