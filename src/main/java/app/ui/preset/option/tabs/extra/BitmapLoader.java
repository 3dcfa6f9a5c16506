package app.ui.preset.option.tabs.extra;

import app.ui.preset.option.tabs.channel.ChannelResolver;

/**
 * The extra tab of the preset option panel.
 */
public final class BitmapLoader extends ChannelResolver.Tab {
}
