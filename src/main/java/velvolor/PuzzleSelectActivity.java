/*
 * Lets the user pick photos from a device media list, shows the picks as small thumbnails in a
 * horizontal strip, and on "next" opens PuzzleActivity with the chosen paths and a layout picked
 * for that count. Media loading runs on an IO executor through a bolts Task and continues on the
 * UI thread, where a PhotoPicker is built and handed to the display. A selection from the picker
 * posts message 120 to UiHandler, which decodes a thumbnail and then appends to selectedBitmaps,
 * selectedItems, selectedPaths and bitmapCache together. Every removal path updates all four so
 * that the same index in each list refers to the same pick.
 */
package velvolor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import photo.editor.core.base.BaseActivity;
import photo.editor.core.common.AppExecutors;
import photo.editor.core.common.config.AdSettings2;
import common.core.base.util.StringDecoder;
import photo.editor.core.puzzle.permission.EffectSticker;
import photo.editor.core.puzzle.stats.UploadClient;
import photo.editor.core.puzzle.ui.App;
import photo.editor.core.puzzle.ui.DbMigration;
import photo.editor.core.puzzle.ui.PhotoLoader;
import photo.editor.core.puzzle.ui.PhotoPicker;
import photo.editor.core.puzzle.ui.PoolSupport;
import photo.editor.core.puzzle.ui.R;
import photo.editor.core.puzzle.ui.Sampler;
import photo.editor.core.puzzle.ui.adapter.MultiActionTouchHandler;
import photo.editor.core.puzzle.ui.grid.TemplateLayout;
import photo.editor.core.puzzle.ui.page.BasePage;
import photo.editor.core.puzzle.ui.template.BitmapLoader;
import photo.editor.core.puzzle.ui.template.types.AdLoaderParams;
import photo.editor.core.widget.ToastHelper;

/**
 * 拼接预选 Activity
 */
public final class PuzzleSelectActivity extends BaseActivity implements PhotoPicker.Listener {

    /**
     * Used for both the width and the height of each decoded strip thumbnail.
     */
    private static final int SELECTED_THUMB_SIZE_PX = 300;

    /**
     * Set in onPause and cleared in checkPermissionAndLoad; onResume resumes the display only
     * while it is still true.
     */
    public boolean isPaused;
    
    public boolean debugEnabled;
    public int screenWidth;
    public String sourceTag;
    /**
     * Decided once in onCreate from the launch extra; it is forwarded to PuzzleActivity and makes
     * this activity finish right after launching it.
     */
    public boolean shouldFinish;
    public UiHandler mHandler;

    public PhotoDisplayView photoDisplay;
    public RecyclerView rcvSelectedPictures;
    public TextView tvSelectedSheets;
    public TextView tvNextStep;
    public RelativeLayout rlSelectPic;
    public PhotoPicker pictureAdapter;
    public MultiActionTouchHandler thumbAdapter;

    /**
     * Handed to thumbAdapter at construction; refreshSelectionUi notifies the adapter after each
     * change to this list.
     */
    public ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    public ArrayList<DbMigration> selectedItems = new ArrayList<>();
    /**
     * Keyed by path, so a removal by item or position can find the exact Bitmap instance to drop
     * from selectedBitmaps.
     */
    public ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();
    /**
     * Doubles as the duplicate guard in loadThumbnail and is the list sent to PuzzleActivity.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    public final String logTag = StringDecoder.decode("");

    public EffectSticker permissionHelper = new EffectSticker();

    @Override
    public int getLayoutResId() {
        return PoolSupport.activity_puzzle_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view or listener exists, so no selection message can arrive without a
        // handler.
        mHandler = new UiHandler(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        sourceTag = getIntent().getStringExtra(StringDecoder.decode(""));
        // Objects.equals tolerates a missing extra, leaving shouldFinish false when sourceTag is
        // null.
        if (Objects.equals(StringDecoder.decode(""), sourceTag)) {
            shouldFinish = true;
        }
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + shouldFinish);
        }
        // Views must be found before listeners are attached to them; handleIntentData runs last
        // and may overwrite sourceTag, but shouldFinish has already been decided from the extra.
        initViews();
        initListeners();
        checkPermissionAndLoad();
        handleIntentData();
    }

    public final void initViews() {
        photoDisplay = findViewById(R.id.photo_display);
        rcvSelectedPictures = findViewById(R.id.rcv_selected_pictures);
        tvSelectedSheets = findViewById(R.id.tv_selected_sheets);
        tvNextStep = findViewById(R.id.tv_next_step);
        rlSelectPic = findViewById(R.id.rl_select_pic);
        // The strip stays hidden until the first selection arrives.
        setEmptyState(true);
        initRecyclerView();
    }

    public final void initListeners() {
        if (photoDisplay != null) {
            // The display's reload action repeats the whole permission check and load.
            photoDisplay.setReloadOnclickListener(v -> checkPermissionAndLoad());
        }
        if (tvNextStep != null) {
            tvNextStep.setOnClickListener(v -> nextStep());
        }
    }

    // Loads the thumbnail of a newly selected item (message 120) on the main thread.
    public static final class UiHandler extends Handler {
        /**
         * The weak reference keeps a queued message from holding a destroyed activity; once it is
         * collected the message is ignored.
         */
        public final WeakReference<PuzzleSelectActivity> activityRef;

        public UiHandler(PuzzleSelectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 120 is handled, and its obj must be the selected DbMigration; a null obj
            // throws.
            if (msg.what == 120) {
                PuzzleSelectActivity activity = activityRef.get();
                if (activity != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    activity.loadThumbnail((DbMigration) obj);
                }
            }
        }
    }

    /**
     * Changes sourceTag only when the intent carries a data Uri whose scheme matches; it runs
     * again from onNewIntent.
     */
    public final void handleIntentData() {
        Intent intent = getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        String scheme = data.getScheme();
        if (TextUtils.equals(scheme, StringDecoder.decode(""))) {
            sourceTag = StringDecoder.decode("");
        }
    }

    /**
     * Returns early when the helper reports that it is requesting permission; onActivityResult
     * with request code 9000 comes back here.
     */
    public final void checkPermissionAndLoad() {
        isPaused = false;
        if (permissionHelper.requestPermissionIfNeeded(this, StringDecoder.decode(""), true)) {
            return;
        }
        if (photoDisplay != null) {
            photoDisplay.setEditDisplayStatus(PhotoDisplayView.Status.LOADING);
        }
        // PhotoLoader.load runs on AppExecutors.io(), and the continuation below runs on
        // Task.UI_THREAD_EXECUTOR, so every view change happens on the main thread.
        Task.<List<DbMigration>>call(() -> PhotoLoader.load(this), AppExecutors.io())
                .continueWith(task -> {
                    // A load that finishes after the activity started finishing touches no views.
                    if (isFinishing()) {
                        return Unit.INSTANCE;
                    }
                    // On failure the display shows ERROR and no picker is built, so pictureAdapter
                    // keeps its earlier value, which is null on the first load.
                    if (task.isFaulted()) {
                        if (photoDisplay != null) {
                            photoDisplay.setEditDisplayStatus(PhotoDisplayView.Status.ERROR);
                        }
                        return Unit.INSTANCE;
                    }
                    List<DbMigration> media = task.getResult();
                    if (photoDisplay != null) {
                        photoDisplay.setFragmentManager(getSupportFragmentManager());
                    }
                    PhotoPicker picker = new PhotoPicker();
                    // Arguments arrive boxed and are unboxed through Number before being forwarded
                    // to picker.onItemChanged.
                    picker.setSelectCallback((select, index, position) -> {
                        picker.onItemChanged(((Number) select).intValue(), ((Number) index).intValue(),
                                ((Number) position).intValue());
                        return Unit.INSTANCE;
                    });
                    pictureAdapter = picker;
                    pictureAdapter.setListener(PuzzleSelectActivity.this);
                    pictureAdapter.setItems(media);
                    // The selection limit comes from the max_pictures_count integer resource.
                    pictureAdapter.setMaxCount(getResources().getInteger(R.integer.max_pictures_count));
                    if (photoDisplay != null) {
                        photoDisplay.setEditDisplayAdapter(pictureAdapter);
                    }
                    // An empty result shows the EMPTY status; any media shows CONTENT.
                    if (media.isEmpty()) {
                        if (photoDisplay != null) {
                            photoDisplay.setEditDisplayStatus(PhotoDisplayView.Status.EMPTY);
                        }
                    } else {
                        if (photoDisplay != null) {
                            photoDisplay.setEditDisplayStatus(PhotoDisplayView.Status.CONTENT);
                        }
                    }
                    return Unit.INSTANCE;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public final void initRecyclerView() {
        thumbAdapter = new MultiActionTouchHandler(this, selectedBitmaps);
        if (rcvSelectedPictures != null) {
            rcvSelectedPictures.setAdapter(thumbAdapter);
            // Horizontal and non-reversed, so the strip fills left to right in selection order.
            rcvSelectedPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rcvSelectedPictures.setHasFixedSize(true);
        }
        if (thumbAdapter != null) {
            // A tap on a thumbnail removes that pick by its adapter position.
            thumbAdapter.setOnItemClickListener(this::removeItem);
        }
    }

    @Override
    public void onItemSelected(DbMigration item, int limit) {
        // The item is not added here; loadThumbnail adds it once its bitmap is decoded, so the
        // lists grow only after the message is handled and the decode completes.
        Message msg = Message.obtain();
        msg.what = 120;
        msg.obj = item;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
        
        // The strip is shown at once, even though its list may still be empty until the thumbnail
        // arrives.
        setEmptyState(false);
        
        // Preloads the image into Glide at screenWidth by screenWidth, separate from the 300px
        // strip thumbnail.
        Glide.with(this)
                .load(item.getPath())
                .preload(screenWidth, screenWidth);
    }

    @Override
    public void onItemRemoved(DbMigration item, int s) {
        // If the thumbnail has not arrived yet, the cache has no entry, remove returns null and
        // selectedBitmaps is left unchanged.
        Bitmap bitmap = bitmapCache.remove(item.getPath());
        selectedBitmaps.remove(bitmap);
        selectedItems.remove(item);
        selectedPaths.remove(item.getPath());
        // The strip is hidden again when the last thumbnail is gone.
        setEmptyState(selectedBitmaps.size() == 0);
        refreshSelectionUi();
        onSelectionChanged();
    }

    // Hook for selection changes; currently does nothing.
    public final void onSelectionChanged() {
    }

    @Override
    public void showLimitReached() {
        // Shows the already_reached_limit string as a toast.
        ToastHelper.show(this, R.string.already_reached_limit);
    }

    public final void loadThumbnail(DbMigration item) {
        // PREFER_RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, so a 300 by 300
        // thumbnail needs about 180 KB rather than 360 KB.
        Glide.with(this)
                .asBitmap()
                .load(item.getPath())
                .override(SELECTED_THUMB_SIZE_PX, SELECTED_THUMB_SIZE_PX)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // A path already in the selection is ignored, so two selection events for
                        // the same photo add it once.
                        if (!selectedPaths.contains(item.getPath())) {
                            bitmapCache.put(item.getPath(), resource);
                            selectedBitmaps.add(resource);
                            selectedItems.add(item);
                            selectedPaths.add(item.getPath());
                            refreshSelectionUi();
                            onSelectionChanged();
                        }
                    }
                });
    }

    /**
     * Also removes the item from pictureAdapter, when there is one, so the picker's selection
     * matches the strip.
     */
    private void removeItem(int position) {
        // Out-of-range positions fall back to the first item.
        if (position < 0 || position > selectedPaths.size() - 1) {
            position = 0;
        }
        String itemPath = selectedPaths.get(position);
        Bitmap bitmap = bitmapCache.remove(itemPath);
        selectedBitmaps.remove(bitmap);
        // Removing by index relies on selectedItems and selectedPaths staying aligned.
        DbMigration removedItem = selectedItems.remove(position);
        selectedPaths.remove(itemPath);
        if (pictureAdapter != null) {
            pictureAdapter.remove(removedItem);
        }
        setEmptyState(selectedBitmaps.size() == 0);
        refreshSelectionUi();
        onSelectionChanged();
    }

    /**
     * The strip and its surrounding container are always shown or hidden together.
     */
    public final void setEmptyState(boolean isEmptyState) {
        if (rcvSelectedPictures != null) {
            rcvSelectedPictures.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        }
        if (rlSelectPic != null) {
            rlSelectPic.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Asks Sampler for layouts matching the number of picks and uses the first; with three picks
     * it calls Sampler.pick(3). The id is a TemplateLayout position, a BasePage page index, or 0
     * for any other BitmapLoader.
     */
    private void nextStep() {
        if (selectedBitmaps.size() == 0) {
            return;
        }
        List<BitmapLoader> layouts = Sampler.pick(selectedBitmaps.size());
        if (layouts.size() == 0) {
            return;
        }
        BitmapLoader layout = layouts.get(0);
        int layoutId = layout instanceof TemplateLayout ?
                ((TemplateLayout) layout).getPosition() : layout instanceof BasePage ?
                ((BasePage) layout).getPageIndex() : 0;
        openPreviewActivity(layout, layoutId);
    }

    /**
     * Unlike the other view code, this dereferences tvSelectedSheets and thumbAdapter without a
     * null check.
     */
    public final void refreshSelectionUi() {
        TextView sheets = tvSelectedSheets;
        sheets.setText(String.valueOf(selectedBitmaps.size()));
        RecyclerView.Adapter adapter = thumbAdapter;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends 0 for an AdLoaderParams token and 1 otherwise, along with the paths, their count, the
     * layout id and shouldFinish.
     */
    public final void openPreviewActivity(BitmapLoader token, int layoutId) {
        Intent intent = new Intent(this, PuzzleActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putStringArrayListExtra(StringDecoder.decode(""), selectedPaths);
        if (token instanceof AdLoaderParams) {
            intent.putExtra(StringDecoder.decode(""), 0);
        } else {
            intent.putExtra(StringDecoder.decode(""), 1);
        }
        intent.putExtra(StringDecoder.decode(""), selectedPaths.size());
        intent.putExtra(StringDecoder.decode(""), layoutId);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), shouldFinish);
        startActivity(intent);
        // When set, this activity finishes after PuzzleActivity is started instead of staying
        // underneath it.
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in handleIntentData, see the
        // new intent.
        setIntent(intent);
        handleIntentData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 9000 when checkPermission returns false.
        if ((requestCode == 9000) && !permissionHelper.checkPermission(this)) {
            checkPermissionAndLoad();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after a pause that no reload has cleared since.
        if (this.isPaused && this.photoDisplay != null) {
            this.photoDisplay.resumeDisplay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bitmapCache.clear();
        selectedBitmaps.clear();
        selectedItems.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another activity records the page again.
        trackPageView();
    }

    public final void trackPageView() {
        UploadClient uploadClient = App.instance.getUploadClient();
        // Skipped when the app has no upload client; a null sourceTag is sent as an empty string,
        // together with the channel from AdSettings2.
        if (uploadClient != null) {
            uploadClient.upload(StringDecoder.decode(""), sourceTag == null ? "" : sourceTag, null, null, 0,
                    AdSettings2.getInstance(getApplicationContext()).getChannel(), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.photoDisplay != null) {
            this.photoDisplay.pauseDisplay();
        }
        // Set after pausing the display so the next onResume knows to resume it.
        this.isPaused = true;
    }
}
