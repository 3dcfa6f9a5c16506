package app.editor.filter.core;

/**
 * The tone values that a filter preset is applied with.
 */
public final class ToneParams {
}
