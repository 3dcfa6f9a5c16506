package app.main.core.common.editor.sticker.text;

import java.io.File;

import lib.core.app.AppContextHolder;

/**
 * Where the downloaded resources of the text sticker styles are kept.
 */
public final class EffectSticker {
    public static final EffectSticker INSTANCE = new EffectSticker();

    private EffectSticker() {
    }

    /** The local folder of the resource downloaded from {@code url}. */
    public String resolvePath(String url) {
        return new File(new File(AppContextHolder.getContext().getFilesDir(), "styles"), String.valueOf(url.hashCode())).getPath();
    }
}
