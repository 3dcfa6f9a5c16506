package app.editor.core.photo.params;

import app.editor.core.photo.ui.sticker.model.BaseActivity;

/**
 * How a sticker layer was made: the material's file ({@code stickerKey}) and page key ({@code stickerPath}),
 * the load type, the blend it draws with, and the source its bitmap came from.
 */
public final class AdLoaderParams {
    public int loadType;
    public String stickerKey;
    public String stickerPath;
    public boolean enabled = true;
    public BaseActivity activity;
    public String uri;
}
