package app.editor.background.sticker.ui.state;

import app.editor.background.sticker.data.filter.preset.action.ActionHandler;

/**
 * The filter action in hand: the one last applied to the background ({@code previous}) and the one the
 * model held before the session ({@code saved}).
 */
public final class ActiveAction {
    public ActionHandler previous;
    public ActionHandler saved;
}
