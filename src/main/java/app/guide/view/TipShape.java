package app.guide.view;

/**
 * The shape of the hole that a tip cuts round its target.
 */
public enum TipShape {
    RECTANGLE,
    ROUNDED_RECTANGLE,
    CIRCLE
}
