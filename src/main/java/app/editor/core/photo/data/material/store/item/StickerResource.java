package app.editor.core.photo.data.material.store.item;

import app.core.base.base.base.filter.EffectSticker;
import app.host.layer.BasePage;

/**
 * An effects material: its page key, its material on the material server, and its downloaded image file.
 * A locked material opens after a rewarded ad; then it is attached.
 */
public final class StickerResource extends BasePage {
    public final EffectSticker material;
    public boolean attached;

    public StickerResource(EffectSticker material) {
        super(String.valueOf(material.id));
        this.material = material;
    }

    /** The downloaded image file, or null before the download. */
    public String getPath() {
        return material.path;
    }

    public boolean isLocked() {
        return material.locked && !attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }
}
