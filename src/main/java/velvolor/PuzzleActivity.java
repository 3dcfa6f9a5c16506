/*
 * Shows the device's photos in a picker and lets the user tap photos to build a horizontal strip
 * of small thumbnails, which can then be opened in a preview screen. Photos are fetched on a
 * background executor, and the result is handed to the UI thread, which wires a new picker into
 * the display view and sets its loading, empty or error status. A tap sends message 120 through
 * PuzzleHandler, which starts a Glide thumbnail load. When that bitmap arrives it is appended to
 * the shared collections, and message 119 posts an adapter refresh onto the list. Removals undo
 * those same collections, matching by path.
 */
package velvolor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.core.AdSettings2.feature.common.GridSpacingDecoration;
import app.core.AdSettings2.feature.common.model.BitmapLoader;
import app.core.AdSettings2.feature.common.model.impl.AdLoaderParams;
import app.core.AdSettings2.feature.common.PhotoLoader;
import app.core.AdSettings2.feature.common.Ids;
import app.core.AdSettings2.feature.common.Integers;
import app.core.AdSettings2.feature.common.PhotoPicker;
import app.core.AdSettings2.feature.common.PhotoAdapter;
import app.core.AdSettings2.feature.common.App;
import app.core.AdSettings2.feature.common.CountFormat;
import app.core.AdSettings2.feature.common.DbMigration;
import app.core.AdSettings2.feature.common.Strings;
import app.core.AdSettings2.feature.common.Layouts;
import app.core.AdSettings2.feature.util.EffectSticker;
import common.core.base.util.StringDecoder;
import app.core.AdSettings2.feature.client.UploadClient;
import app.core.AdSettings2.helper.ToastHelper;
import app.core.AdSettings2.base.BaseActivity;
import app.core.AdSettings2.support.TaskExecutors;
import app.core.AdSettings2.support.helper.IdProvider;

import kotlin.Unit;

public final class PuzzleActivity extends BaseActivity implements PhotoPicker.Listener {

    /**
     * Appended together with paths in loadThumbnail, so a thumbnail and its path are added in the
     * same callback and in the same order.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Maps a photo path to its thumbnail, so onPhotoRemoved can find the bitmap object to drop
     * from bitmaps.
     */
    public ArrayMap<String, Bitmap> bitmapCache = new ArrayMap<>();
    public final ArrayList<String> paths = new ArrayList<>();
    public PhotoDisplayView photoEditView;
    public PhotoPicker photoPicker;
    public RecyclerView puzzleList;
    public PhotoAdapter photoAdapter;
    public View emptyContainer;
    /**
     * Used as both sides of the square full-size preload in onPhotoClicked.
     */
    public int screenWidth;
    /**
     * Read from the launch intent, possibly replaced by handleIntentUri, and sent with each upload
     * call; null is sent as an empty string.
     */
    public String launchSource;
    public EffectSticker permissionChecker = new EffectSticker();
    public PuzzleHandler handler;

    public static final PuzzleHandler getHandler(PuzzleActivity a) {
        return a.handler;
    }

    /**
     * Runs on the background executor from requestPhotos, and its list becomes the Task result
     * read in onPhotosLoaded.
     */
    public static final java.util.List loadPhotos(PuzzleActivity a) {
        return PhotoLoader.getActivityRef(a);
    }

    /**
     * Passes the selected paths, their count and the tapped position, plus 0 when the loader is an
     * AdLoaderParams and 1 otherwise.
     */
    public static final void launchPreview(PuzzleActivity a, BitmapLoader bl, int p) {
        Intent i = new Intent(a, PreviewActivity.class);
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        i.putStringArrayListExtra(StringDecoder.decode(""), a.paths);
        if (bl instanceof AdLoaderParams) {
            i.putExtra(StringDecoder.decode(""), 0);
        } else {
            i.putExtra(StringDecoder.decode(""), 1);
        }
        i.putExtra(StringDecoder.decode(""), a.paths.size());
        i.putExtra(StringDecoder.decode(""), p);
        i.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        a.startActivity(i);
    }

    /**
     * Runs as the UI-thread continuation and returns Unit because the caller is Kotlin-style. A
     * finishing activity is left untouched, and a faulted task only sets the ERROR status.
     */
    public static final Unit onPhotosLoaded(PuzzleActivity a, Task res) {
        if (a.isFinishing()) return Unit.INSTANCE;
        if (res.isFaulted()) {
            if (a.photoEditView != null) {
                a.photoEditView.setEditDisplayStatus(PhotoDisplayView.Status.ERROR);
            }
            return Unit.INSTANCE;
        }

        List photos = (List) res.getResult();
        if (a.photoEditView != null) {
            a.photoEditView.setFragmentManager(a.getSupportFragmentManager());
        }

        // A fresh picker is built on each load, so a reload replaces the earlier picker and its
        // data.
        a.photoPicker = new PhotoPicker();
        if (a.photoPicker != null) {
            a.photoPicker.attach(a);
        }

        if (a.photoPicker != null) {
            a.photoPicker.setData(photos);
        }

        if (a.photoPicker != null) {
            Resources resources = a.getResources();
            // The selection limit comes from an integer resource; going past it leads to
            // onLimitReached.
            a.photoPicker.setMaxCount(resources.getInteger(Integers.max_pictures_count));
        }

        if (a.photoEditView != null) {
            a.photoEditView.setEditDisplayAdapter(a.photoPicker);
        }

        // An empty photo list shows EMPTY rather than SUCCESS, though the picker is still
        // attached.
        if (photos.isEmpty()) {
            if (a.photoEditView != null) {
                a.photoEditView.setEditDisplayStatus(PhotoDisplayView.Status.EMPTY);
            }
        } else {
            if (a.photoEditView != null) {
                a.photoEditView.setEditDisplayStatus(PhotoDisplayView.Status.SUCCESS);
            }
        }

        return Unit.INSTANCE;
    }

    public static final ArrayList getPaths(PuzzleActivity a) {
        return a.paths;
    }

    public static final ArrayMap getBitmapCache(PuzzleActivity a) {
        return a.bitmapCache;
    }

    /**
     * Retry goes through requestPhotos again, so the permission check is repeated.
     */
    public static final void onReloadClicked(PuzzleActivity a, View v) {
        a.requestPhotos();
    }

    public static final void onImageLoaded(PuzzleActivity a) {
        a.scheduleNotify();
    }

    public static final ArrayList getBitmaps(PuzzleActivity a) {
        return a.bitmaps;
    }

    /**
     * Hands the adapter the live bitmaps list itself along with a formatted count of its size.
     */
    public static final void notifyInserted(PuzzleActivity a) {
        if (a.photoAdapter != null) {
            a.photoAdapter.setData(CountFormat.format(a.bitmaps.size()), a.bitmaps);
        }
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_puzzle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any tap can send a message, and the views must be found
        // before setupListeners and requestPhotos touch photoEditView.
        handler = new PuzzleHandler(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        launchSource = getIntent().getStringExtra(StringDecoder.decode(""));
        initViews();
        setupListeners();
        requestPhotos();
        handleIntentUri();
    }

    public final void initViews() {
        photoEditView = findViewById(Ids.photo_display);
        puzzleList = findViewById(Ids.puzzle_list);
        emptyContainer = findViewById(Ids.fl_empty_container);
        TextView emptyDesc = findViewById(Ids.tv_empty_desc);
        emptyDesc.setText(getString(Strings.select_tip));
        photoAdapter = new PhotoAdapter();
        RecyclerView recyclerView = puzzleList;
        if (recyclerView != null) {
            recyclerView.setAdapter(photoAdapter);
            LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layout);
            recyclerView.addItemDecoration(new GridSpacingDecoration(this));
            recyclerView.setHasFixedSize(true);
        }
        // No thumbnails exist yet, so the strip starts hidden behind the empty hint.
        showEmptyState(true);
    }

    public final void setupListeners() {
        if (photoAdapter != null) {
            photoAdapter.setOnPreviewListener((p, pos) ->
                    launchPreview(this, p, pos));
        }
        if (photoEditView != null) {
            photoEditView.setReloadOnclickListener(v ->
                    onReloadClicked(this, v));
        }
    }

    public final void requestPhotos() {
        // When the checker returns true, nothing is loaded and the status stays as it was;
        // onActivityResult may call this method again.
        if (permissionChecker.requestPermission(this, StringDecoder.decode(""), true)) {
            return;
        }
        if (photoEditView != null) {
            photoEditView.setEditDisplayStatus(PhotoDisplayView.Status.LOADING);
        }
        // Loading runs off the main thread, and the continuation is pinned to the UI executor so
        // view updates happen on the main thread.
        Task.call(() -> loadPhotos(this), TaskExecutors.getExecutor())
                .continueWith(res -> onPhotosLoaded(this, res), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onPhotoClicked(DbMigration item, int position) {
        // The thumbnail load is queued as message 120 instead of being run inline, and the empty
        // hint is hidden at once, before the bitmap arrives.
        Message message = Message.obtain();
        message.what = 120;
        message.obj = item.getPath();
        if (handler != null) {
            handler.sendMessage(message);
        }
        showEmptyState(false);
        int size = screenWidth;
        // Warms Glide's cache with a screenWidth-square image; for example, a 1080-pixel-wide
        // screen preloads at 1080x1080.
        Glide.with(this)
                .load(item.getPath())
                .preload(size, size);
    }

    /**
     * The 300x300 target in RGB_565 uses 2 bytes per pixel, so a full-size thumbnail is about
     * 300*300*2 = 180,000 bytes, half of what ARGB_8888 would need.
     */
    public final void loadThumbnail(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .override(300, 300)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide delivers this callback on the main thread, so the three
                        // collections are updated together before message 119 triggers the
                        // refresh.
                        getBitmapCache(PuzzleActivity.this).put(url, resource);
                        getBitmaps(PuzzleActivity.this).add(resource);
                        getPaths(PuzzleActivity.this).add(url);
                        PuzzleHandler h = getHandler(PuzzleActivity.this);
                        if (h != null) {
                            h.sendEmptyMessage(119);
                        }
                    }
                });
    }

    @Override
    public void onPhotoRemoved(DbMigration item, int position) {
        // If the path is not in the cache, removed is null and the bitmaps list is left unchanged
        // unless it holds a null.
        Bitmap removed = bitmapCache.remove(item.getPath());
        bitmaps.remove(removed);
        paths.remove(item.getPath());
        // Once the last thumbnail is gone, the strip is hidden and the hint shown again.
        showEmptyState(bitmaps.size() == 0);
        scheduleNotify();
    }

    @Override
    public void onLimitReached() {
        ToastHelper.showToast(this, Strings.already_reached_limit);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each time the screen becomes visible it reports again.
        uploadPhotos();
    }

    public final void uploadPhotos() {
        UploadClient client = App.INSTANCE.getUploadClient();
        if (client != null) {
            client.upload(StringDecoder.decode(""),
                    launchSource != null ? launchSource : "",
                    null,
                    null,
                    0,
                    IdProvider.getInstance(getApplicationContext()).getId(),
                    null);
        }
    }

    /**
     * The empty container and the list always get opposite visibilities; either view may be
     * absent.
     */
    public final void showEmptyState(boolean showEmpty) {
        if (emptyContainer != null) {
            emptyContainer.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        }
        if (puzzleList != null) {
            puzzleList.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Posting to the list's message queue defers the adapter update until the current main-thread
     * work finishes; without a list, no refresh happens.
     */
    public final void scheduleNotify() {
        ViewGroup root = puzzleList;
        if (root != null) {
            root.post(() -> notifyInserted(this));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the bitmap references held by the cache and list when the screen is destroyed.
        super.onDestroy();
        bitmapCache.clear();
        bitmaps.clear();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleIntentUri sees its data.
        setIntent(intent);
        handleIntentUri();
    }

    /**
     * Only an intent carrying a data URI whose scheme matches the decoded value overrides
     * launchSource; otherwise it keeps its earlier value.
     */
    public final void handleIntentUri() {
        Intent intent = getIntent();
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) return;
        if (TextUtils.equals(uri.getScheme(), StringDecoder.decode(""))) {
            launchSource = StringDecoder.decode("");
        }
    }

    // Message 119: a thumbnail has been loaded; message 120: load the thumbnail for the path in obj.
    public static final class PuzzleHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding a destroyed activity; messages
         * handled after it is collected are dropped.
         */
        public final WeakReference<PuzzleActivity> activityRef;

        public PuzzleHandler(PuzzleActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // A thumbnail arrived, so schedule the adapter refresh.
            if (what == 119) {
                PuzzleActivity activity = activityRef.get();
                if (activity != null) {
                    onImageLoaded(activity);
                }
            } else if (what == 120) {
                PuzzleActivity activity = activityRef.get();
                if (activity != null) {
                    Object object = msg.obj;
                    activity.loadThumbnail((String) object);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9000 re-runs requestPhotos only when hasPermission reports false.
        if (requestCode == 9000 && !permissionChecker.hasPermission(this)) {
            requestPhotos();
        }
    }
}
