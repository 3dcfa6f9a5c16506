package app.resources.core.ads.binding;

/**
 * The role of a bound native ad view: title, description, call to action, icon, media.
 */
public enum ViewType {
    PREFS_NAME, KEY_DEVICE_ID, CTA, instance, MEDIA
}
