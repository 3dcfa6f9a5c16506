package app.ui.preset.option.tabs.preview;

import app.ui.preset.option.tabs.channel.ChannelResolver;

/**
 * The preview tab of the preset option panel.
 */
public final class PreviewTab extends ChannelResolver.Tab {
}
