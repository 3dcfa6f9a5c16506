/*
 * Runs one sticker editing session on a StickerEditorView. onShow snapshots the current sticker's
 * matrix, key and activity. onNewPage and setActivity then swap in a new sticker or blend
 * settings, with loadPage building each new EffectSticker from a resource bitmap. onDismiss
 * compares the snapshot with the live state through isPageChanged and pushes a StickerRecord onto
 * the current layer when they differ. close instead reloads the snapshot, or clears the layer when
 * there was none. Both finish with clearState, so onShow must run before the next session.
 */
package app.editor.core.photo.ui.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.text.TextUtils;

import app.ads.core.core.core.host.Host;
import app.editor.core.photo.render.effects.BitmapLoader;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.core.photo.ui.callback.CacheWriter;
import app.editor.core.photo.ui.history.StickerRecord;
import app.editor.core.photo.ui.sticker.model.BaseActivity;
import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.data.material.store.item.StickerResource;
import app.host.layer.BasePage;

public class StickerEditorCallback implements CacheWriter {

    /**
     * Every view operation goes through static accessors on this view rather than through fields
     * held here.
     */
    public final StickerEditorView editorView;

    /**
     * Key of the sticker now in the view; set by onShow and loadPage, nulled by clearPage and
     * clearState.
     */
    public String loadedKey;
    /**
     * Key captured at onShow and left unchanged until clearState, so it marks the starting point
     * that loadedKey is compared against.
     */
    public String pendingKey;
    public Host.Page pageCallback;
    /**
     * Sticker that was current when onShow ran, or null if none was.
     */
    public EffectSticker currentSticker;

    public BasePage page;
    public String key;

    public BaseActivity activity;
    /**
     * Blend settings chosen during the session, while activity keeps the copy taken at onShow.
     */
    public BaseActivity newActivity;
    /**
     * Copy of the original sticker's transform, reapplied by close when restoring.
     */
    public Matrix matrix;

    public StickerEditorCallback(StickerEditorView editorView) {
        this.editorView = editorView;
        this.loadedKey = this.pendingKey = null;
        this.pageCallback = new PageListener(this);
    }

    public static String keyOf(StickerEditorCallback callback) {
        return callback.key;
    }

    public static BasePage pageOf(StickerEditorCallback callback) {
        return callback.page;
    }

    @Override
    public void setPage(String key, BasePage page) {
        this.page = page;
        this.key = key;
        // Registers pageCallback, created in the constructor, with the editor view.
        StickerEditorView.bindPage(this.editorView, this.pageCallback);
    }

    @Override
    public BaseActivity getActivity() {
        // Returns a copy so callers cannot alter the snapshot that isPageChanged compares against.
        return this.activity == null ? null : this.activity.copy();
    }

    @Override
    public void close() {
        if (this.currentSticker != null) {
            // Looks up the resource for the original key so it can be rebuilt with its original
            // activity and matrix.
            StickerResource page = (StickerResource) StickerEditorView.getStickerCache(this.editorView).get(this.pendingKey);
            if (this.activity != null) {
                // Passes force = true because loadedKey may already equal the original key, and a
                // non-forced load would then return early.
                this.loadPage(page, this.activity, true, this.matrix);
            }
        }
        else {
            this.clearPage();
        }
        StickerEditorView.getStickerView(this.editorView).setEditMode(0);
        // The page bound to the layer being handled is dropped from the page cache so it is not
        // reused after the session.
        if (StickerEditorView.getStickerView(this.editorView).hasHandingLayer()) {
            BasePage page = StickerEditorView.getStickerLayer(this.editorView)
                .getPageByLayer(StickerEditorView.getStickerView(this.editorView).getHandingLayer());
            if (page != null) {
                StickerEditorView.getPageCache(this.editorView).remove(page.getKey());
            }
        }

        StickerEditorView.resetCache(this.editorView);
        this.clearState();
        StickerEditorView.refreshView(this.editorView);
    }

    /*===================================编辑状态转入=========================================*/

    @Override
    public void onShow() {
        StickerEditorView.getStickerView(this.editorView).setEditMode(4);
        StickerEditorView.getStickerView(this.editorView).resetEditState();
        this.currentSticker = StickerEditorView.getStickerView(this.editorView).getCurrentEffectsSticker();
        if (this.currentSticker == null) {
            return;
        }
        // A copy is taken so later transforms of the live sticker leave the saved matrix
        // untouched.
        this.matrix = new Matrix(this.currentSticker.getMatrix());
        AdLoaderParams params = this.currentSticker.getParams();
        params.enabled = false;
        // Both keys start equal, so isPageChanged reports no key change until another page is
        // loaded.
        this.loadedKey = this.pendingKey = params.stickerPath;
        if (params.activity != null) {
            // Two separate copies, so edits to newActivity cannot change the baseline in activity.
            this.activity = params.activity.copy();
            this.newActivity = params.activity.copy();
        }
    }

    @Override
    public void onDismiss() {
        StickerEditorView.resetCache(this.editorView);
        StickerEditorView.getStickerView(this.editorView).setEditMode(0);
        if (StickerEditorView.getStickerView(this.editorView).hasHandingLayer()) {
            BasePage page = StickerEditorView.getStickerLayer(this.editorView)
                .getPageByLayer(StickerEditorView.getStickerView(this.editorView).getHandingLayer());
            if (page != null) {
                StickerEditorView.getPageCache(this.editorView).remove(page.getKey());
            }
        }
        EffectSticker sticker = StickerEditorView.getStickerView(this.editorView).getCurrentEffectsSticker();
        if (sticker != null) {
            // Makes the current sticker visible again before the edit state is prepared.
            sticker.setVisible(true);
        }
        StickerEditorView.prepareEdit(this.editorView);
        StickerEditorView.getLayerManager(this.editorView).setEditable(StickerEditorView.isEditable(this.editorView));
        if (this.isPageChanged()) {
            // A null pendingKey means no sticker existed at onShow, so the new sticker is recorded
            // with code 1.
            if (this.pendingKey == null) {
                EffectSticker stickerTmp = StickerEditorView.getStickerView(this.editorView)
                    .getCurrentEffectsSticker();
                StickerRecord record = StickerRecord.create(
                    StickerEditorView.getStickerHelper(this.editorView).getCurrentLayer(),
                    stickerTmp,
                    StickerEditorView.getStickerHelper(this.editorView).getLayerType(),
                    1);
                StickerEditorView.getStickerHelper(this.editorView).getCurrentLayer().add(record);
            }
            else {
                // A null loadedKey with a non-null pendingKey means the original sticker was
                // cleared; the record is built from the original currentSticker with code 2.
                if (this.loadedKey == null) {
                    StickerRecord record = StickerRecord.create(StickerEditorView.getContext(this.editorView),
                        this.currentSticker,
                        StickerEditorView.getStickerHelper(this.editorView).getLayerType(),
                        2);
                    StickerEditorView.getStickerHelper(this.editorView).getCurrentLayer().add(record);
                }
                else {
                    // Both keys are set, so the sticker now current is recorded with code 0.
                    StickerRecord record = StickerRecord.create(StickerEditorView.getContext(this.editorView),
                        sticker,
                        StickerEditorView.getStickerHelper(this.editorView).getLayerType(),
                        0);
                    StickerEditorView.getStickerHelper(this.editorView).getCurrentLayer().add(record);
                }
            }
            StickerEditorView.refreshView(this.editorView);
        }
        this.clearState();
    }

    /**
     * Reports a change when the keys differ or the activities differ. For example, if the keys are
     * equal, activity is null and onNewPage has created newActivity, the result is true.
     */
    public final boolean isPageChanged() {
        if (!TextUtils.equals(this.pendingKey, this.loadedKey)) {
            return true;
        }
        else if (this.activity != null) {
            return !this.activity.equals(this.newActivity);
        }
        else {
            return this.newActivity != null;
        }

    }

    @Override
    public void setActivity(BaseActivity activity) {
        // Stored for isPageChanged and also written into the live sticker's params, so the
        // rendered sticker and the comparison use the same object.
        this.newActivity = activity;
        EffectSticker sticker = StickerEditorView.getStickerView(this.editorView).getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getParams().activity = activity;
        }
        // The redraw is posted to run later on the view's queue, while loadActivity is called
        // immediately.
        StickerEditorView.getStickerView(this.editorView).post(
                () -> StickerEditorView.getStickerView(this.editorView).redraw());
        StickerEditorView.getStickerView(this.editorView).loadActivity(
                activity,
                StickerEditorView.isEditable(this.editorView)
        );
    }

    @Override
    public void onNewPage(StickerResource page) {
        this.editorView.selectPage(page);
        // When no activity exists yet, a default one is created using the ordinal of PorterDuff
        // SCREEN as its blend mode.
        if (this.newActivity == null) {
            this.newActivity = new BaseActivity();
            this.newActivity.blendMode = PorterDuff.Mode.SCREEN.ordinal();
        }
        this.loadPage(page, newActivity, false, null);
    }

    @Override
    public String getStickerPath() {
        EffectSticker sticker = StickerEditorView.getStickerView(this.editorView).getCurrentEffectsSticker();
        return (sticker == null) ? null : sticker.getParams().stickerPath;
    }

    public final void loadPage(StickerResource page, BaseActivity activity, boolean force, Matrix matrix) {
        // Skips the load when this key is already loaded, unless force is set.
        if (!force && TextUtils.equals(this.loadedKey, page.getKey())) { // 该页面已经存在，或者已经在使用了
            return;
        }
        Bitmap bitmap = BitmapLoader.loadBitmap(page.getPath());
        // On a failed decode nothing changes: loadedKey keeps its old value and no sticker is
        // added.
        if (bitmap == null) {
            return;
        }
        this.editorView.selectPage(page);
        this.loadedKey = page.getKey();
        AdLoaderParams params = new AdLoaderParams();
        params.loadType = 6;
        // The resource path is stored in stickerKey and the resource key in stickerPath. onShow
        // and getStickerPath read stickerPath back, which is why they get the key.
        params.stickerKey = page.getPath();
        params.stickerPath = page.getKey();
        EffectSticker sticker = new EffectSticker(params, bitmap);
        sticker.prepare();
        sticker.setType(3);
        sticker.getParams().activity = activity;

        StickerEditorView.getStickerView(this.editorView).addEffectsSticker(sticker);
        // The saved matrix is applied to whatever sticker the view reports as current after the
        // add, then that sticker is refreshed.
        if (matrix != null) {
            EffectSticker current = StickerEditorView.getStickerView(this.editorView).getCurrentEffectsSticker();
            current.transform(matrix);
            StickerEditorView.getStickerView(this.editorView).refreshSticker(current);
        }
        StickerEditorView.getStickerLayer(this.editorView).addSticker(sticker);
    }

    @Override
    public void clearPage() {
        StickerEditorView.getStickerView(this.editorView).clearLayer();
        // Nulling loadedKey while pendingKey stays set makes onDismiss take the code 2 branch.
        this.loadedKey = null;
    }

    public final void clearState() {
        // Leaves currentSticker and matrix in place; onShow assigns currentSticker again, but it
        // replaces matrix only when a current sticker exists.
        this.newActivity = null;
        this.loadedKey = null;
        this.pendingKey = null;
        this.activity = null;
    }
}
