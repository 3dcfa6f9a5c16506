package app.events;

/**
 * Events that the event receiver hands to the sync manager.
 */
public enum EffectSticker {
    USER_TAGS_UPDATED
}
