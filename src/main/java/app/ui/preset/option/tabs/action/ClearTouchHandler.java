package app.ui.preset.option.tabs.action;

import app.ui.preset.option.tabs.channel.ChannelResolver;

/**
 * The action tab of the preset option panel, in the given mode.
 */
public final class ClearTouchHandler extends ChannelResolver.Tab {
    public final int mode;

    public ClearTouchHandler(int mode) {
        this.mode = mode;
    }
}
