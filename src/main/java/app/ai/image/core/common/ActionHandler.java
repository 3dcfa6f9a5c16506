package app.ai.image.core.common;

/**
 * A named entry of the AI template screens (a category's tab title).
 */
public interface ActionHandler {
    String getName();
}
