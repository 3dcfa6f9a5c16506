package app.editor.core.ui.model.document.host.page;

import java.util.ArrayList;
import java.util.List;

import app.core.base.base.base.filter.EffectSticker;

/**
 * A page of stickers: one group of the material server's stickers. A locked page can only be looked at; a
 * page with locked stickers waits for a rewarded ad before it opens. It is busy while it opens and loaded
 * once its stickers are there.
 */
public final class Page {
    public final String id;
    public final List<EffectSticker> stickers = new ArrayList<>();
    public boolean locked;
    public boolean busy;
    public boolean loaded;

    public Page(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
