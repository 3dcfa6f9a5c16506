/*
 * Builds and drives a template video preview screen. It inflates the layout, wires the back,
 * select and add buttons and a horizontal item list, and listens to the player's state to show,
 * hide and position a progress bar. The list, the select button and the item binder all read the
 * shared selection and item list from ActionHandler. Items that Routes rejects open an
 * ImageTemplateDialog instead of being used. A set of timestamps and the isActive flag form shared
 * state: playVideo re-arms the flag, the first onPlayStart clears it, and most timing helpers do
 * nothing while it is false.
 */
package app.media.ui.feature.template.video;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.telsalix.cameraorpcts.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import velvolor.PlayVideoView;
import velvolor.ReportState;
import velvolor.VideoContainerView;

import common.core.base.util.StringDecoder;
import app.media.ui.feature.report.EventReporter;
import app.media.ui.feature.util.Routes;
import app.ai.image.template.ImageTemplate;
import app.media.ui.feature.template.ActionHandler;
import app.media.ui.feature.template.DialogHost;
import app.media.ui.feature.template.adapter.AdLoaderParams;
import app.media.ui.feature.template.media.PlayStateListener;
import app.media.ui.widget.ICache;

import lib.core.app.AppContextHolder;
import shared.util.core.NetworkUtils;

public final class VideoPlayerHolder {
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    /**
     * Created in initViews; its item binder either selects the tapped position or opens the
     * template dialog for it.
     */
    public AdLoaderParams adapter;
    public VideoContainerView playerView;
    public ProgressBar progressBar;
    public View rootView;
    public Function0<Unit> clickListener;
    /**
     * Stamped by recordPlayStart when playVideo runs, and cleared by resetTimes once the player
     * reports ready.
     */
    public long lastTouchTime;
    /**
     * Stamped when playback is toggled off; resetTimes clears it only together with a non-zero
     * lastTouchTime.
     */
    public long pauseTime;
    public long lastStopTime;
    /**
     * onReady sets the progress bar's top margin to headHeight minus topOffset; for example, 150
     * and 20 give a margin of 130.
     */
    public int headHeight;
    public int topOffset;
    /**
     * Created lazily by setCover and then reused on later calls.
     */
    public RequestListener<Drawable> requestListener;
    public int playProgress;
    /**
     * Starts true and is set true again by playVideo; the first onPlayStart clears it, which turns
     * off the timing helpers that check it.
     */
    public boolean isActive;

    /**
     * initViews must run before bindPlayerListener, because the listener is attached to the
     * playerView that initViews looks up; in the other order no state callbacks would be bound.
     */
    public VideoPlayerHolder(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        this.parent = parent;
        StringDecoder.decode("");
        isActive = true;
        initViews();
        bindPlayerListener();
    }

    /**
     * Does nothing when no click listener has been set.
     */
    public static final void onBackClick(VideoPlayerHolder holder, View view) {
        Function0<Unit> listener = holder.getClickListener();
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Opens the permission dialog, then reports an event whose template field is the current
     * template id as text, or null when no template is current.
     */
    public static final void onAddClick(VideoPlayerHolder holder, View view) {
        holder.showPermissionDialog();
        String eventKey = StringDecoder.decode("");
        String eventValue = StringDecoder.decode("");
        ImageTemplate template = ActionHandler.Companion.getInstance().getCurrentTemplate();
        // 130750 is the default-argument mask of the report call
        EventReporter.report(eventKey, null, null, null, null, null, eventValue, null,
                template == null ? null : Integer.valueOf(template.getTemplateId()).toString(),
                null, null, null, null, null, null, null, null, 130750, null);
        ReportState.Companion.setReported(true);
    }

    /**
     * The index is valid only within 0 to size minus 1; with three items, index 3 or -1 falls
     * through to the permission dialog. With an empty list, no index passes the check.
     */
    public static final void onSelectClick(VideoPlayerHolder holder, View view) {
        int selectedIndex = ActionHandler.Companion.getInstance().getSelectedIndex();
        List<String> items = ActionHandler.Companion.getInstance().getItems();
        if (selectedIndex >= 0 && selectedIndex <= items.size() - 1) {
            // A rejected item opens the template dialog and returns early, so this path reports no
            // event.
            if (!Routes.canUse(items.get(selectedIndex))) {
                holder.showDialog(selectedIndex);
                return;
            }
            holder.openExternal(items.get(selectedIndex));
        } else {
            holder.showPermissionDialog();
        }
        // Reached after opening a usable item or after showing the permission dialog.
        String eventKey = StringDecoder.decode("");
        String eventValue = StringDecoder.decode("");
        ImageTemplate template = ActionHandler.Companion.getInstance().getCurrentTemplate();
        EventReporter.report(eventKey, null, null, null, null, null, eventValue, null,
                template == null ? null : Integer.valueOf(template.getTemplateId()).toString(),
                null, null, null, null, null, null, null, null, 130750, null);
        ReportState.Companion.setReported(true);
    }

    public final Function0<Unit> getClickListener() {
        return clickListener;
    }

    public final void initViews() {
        // Inflated without attaching, so the caller must add rootView to parent; it is stored
        // first because getRootView throws until rootView is set.
        setRootView(inflater.inflate(R.layout.a6_, parent, false));
        playerView = getRootView().findViewById(R.id.a50);
        progressBar = getRootView().findViewById(com.kwad.sdk.R.id.progress_horizontal);
        getRootView().findViewById(androidx.camera.view.R.id.back).setOnClickListener(it -> onBackClick(this, it));
        TextView selectText = getRootView().findViewById(R.id.a_e);
        selectText.setOnClickListener(it -> onSelectClick(this, it));
        getRootView().findViewById(com.kwad.sdk.R.id.add).setOnClickListener(it -> onAddClick(this, it));
        RecyclerView recyclerView = getRootView().findViewById(R.id.aem);
        adapter = new AdLoaderParams();
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            // A usable item becomes the shared selection, and the whole list is refreshed so the
            // highlight moves; any other item opens the template dialog for that position.
            adapter.setItemBinder((item, position) -> {
                if (Routes.canUse(item)) {
                    ActionHandler.Companion.getInstance().setSelected(position);
                    notifyAdapter();
                } else {
                    showDialog(position);
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void bindPlayerListener() {
        VideoContainerView player = playerView != null ? playerView : null;
        PlayVideoView videoView = player == null ? null : player.getPlayVideoView();
        // Without a container or an inner video view, no callbacks are bound and the progress bar
        // is never shown or moved by playback.
        if (videoView != null) {
            videoView.setPlayStateListener(new PlayStateListener() {
                @Override
                public void start() {
                }

                @Override
                public void onReady() {
                    // Shows the bar, aligns it below the header, then clears the start and pause
                    // stamps.
                    if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    ViewGroup.MarginLayoutParams currentParams;
                    ViewGroup.LayoutParams layoutParams = progressBar == null ? null : progressBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        currentParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        currentParams = null;
                    }
                    // The margin is changed, and a layout pass is requested, only when it differs
                    // from the target, which avoids a relayout on every ready event.
                    if (currentParams != null &&
                            currentParams.topMargin != headHeight - topOffset) {
                        currentParams.topMargin = headHeight - topOffset;
                        if (progressBar != null) {
                            progressBar.requestLayout();
                        }
                    }
                    resetTimes();
                }

                @Override
                public void onError(String msg) {
                    refreshDuration();
                }

                @Override
                public void onCompletion(boolean isLoop) {
                }

                @Override
                public void onPause() {
                    // Hides the bar and, while still active, stamps the stop time.
                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                    recordStopTime();
                }

                @Override
                public void onProgress(int current) {
                    // Keeps the last reported position and mirrors it on the bar.
                    playProgress = current;
                    if (progressBar != null) {
                        progressBar.setProgress(current);
                    }
                }

                @Override
                public void onBuffering() {
                    if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDetachFromWindow() {
                    checkProgress();
                }

                @Override
                public void onPlayStart() {
                    // Runs checkActive only on the first start after activation; clearing the flag
                    // makes recordStopTime, resetTimes and the progress checks return early until
                    // playVideo sets it again.
                    if (isActive) {
                        checkActive();
                        isActive = false;
                    }
                }

                @Override
                public void onPlayEnd() {
                    // Runs the interface's default handling first, then hides the bar.
                    PlayStateListener.DefaultImpls.onPlayEnd(this);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Dereferences template without a check, so it must not be null; the ratio is applied before
     * the bar is reset to 0 and the cover is set.
     */
    public final void bindTemplate(ImageTemplate template, int position) {
        VideoContainerView vv = playerView;
        if (vv != null) {
            vv.setRatio((float) template.getRatio());
        }
        ProgressBar pb = progressBar;
        if (pb != null) {
            pb.setProgress(0);
        }
        setCover(template.getStaticUrl());
    }

    /**
     * Resuming refreshes the list before resuming the player; pausing stamps pauseTime before
     * pausing, and that stamp is cleared on the next ready event only if lastTouchTime is
     * non-zero.
     */
    public final void togglePlayback(boolean shouldPlay) {
        if (shouldPlay) {
            if (pauseTime > 0L) {
                // the current time is read but not used
                System.currentTimeMillis();
            }
            notifyAdapter();
            VideoContainerView vv = playerView;
            PlayVideoView player = vv != null ? vv.getPlayVideoView() : null;
            if (player != null) {
                player.resume();
            }
        } else {
            pauseTime = System.currentTimeMillis();
            VideoContainerView vv = playerView;
            PlayVideoView player = vv != null ? vv.getPlayVideoView() : null;
            if (player != null) {
                player.pause();
            }
        }
    }

    public final void setOnItemTouch(Function2<? super View, ? super Integer, Unit> listener) {
    }

    public final void setOnItemSelect(Function2<? super View, ? super Integer, Unit> listener) {
    }

    /**
     * Kept for the bar margin in onReady and also forwarded to the container.
     */
    public final void setHeadHeight(int height) {
        headHeight = height;
        VideoContainerView vv = playerView;
        if (vv != null) {
            vv.setHeadHeight(height);
        }
    }

    public final void setOnItemAction(Function0<Unit> listener) {
    }

    public final void setOnItemBinder(Function2<? super View, ? super Integer, Unit> listener) {
    }

    public final void setClickListener(Function0<Unit> listener) {
        clickListener = listener;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final void setCover(String url) {
        if (requestListener == null) {
            requestListener = new NoopRequestListener();
        }
        VideoContainerView vv = playerView;
        if (vv != null) {
            vv.getCoverView();
        }
    }

    /**
     * Uses the application context, so it works without an Activity, and shows a short, centred
     * toast with no offset.
     */
    public final void showToast(CharSequence message) {
        ICache.showToast(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows nothing when the root view's context is not an Activity, such as an application
     * context.
     */
    public final void showPermissionDialog() {
        View root = getRootView();
        if (root.getContext() instanceof Activity) {
            Activity activity = (Activity) getRootView().getContext();
            new PermissionDialog(activity).show();
        }
    }

    /**
     * Throws Kotlin's uninitialized-property exception if called before initViews has set
     * rootView.
     */
    public final View getRootView() {
        View view = rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return view;
    }

    public final void showDialog(int position) {
        View root = getRootView();
        if (root.getContext() instanceof Activity) {
            Activity activity = (Activity) getRootView().getContext();
            // The confirm callback selects the position in the list adapter and closes the dialog;
            // dismissal uses the shared DismissCallback.
            new ImageTemplateDialog(activity, null, null, null, dialog -> {
                AdLoaderParams currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.select(position);
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }, DismissCallback.INSTANCE, 14, null).show();
        }
    }

    /**
     * Re-arms isActive before starting, so the next onPlayStart runs checkActive again; the start
     * time is stamped even when no player view exists.
     */
    public final void playVideo(String url, int selected) {
        isActive = true;
        VideoContainerView vv = playerView;
        if (vv != null) {
            PlayVideoView player = vv.getPlayVideoView();
            if (player != null) {
                PlayVideoView.play(player, url, selected, 0f, 4, null);
            }
        }
        recordPlayStart();
    }

    public final void openExternal(String url) {
        // Offline, a toast with the network string replaces the external dialog.
        if (NetworkUtils.Checker.isConnected(AppContextHolder.getContext())) {
            View root = getRootView();
            DialogHost.show(root.getContext(), StringDecoder.decode(""), url);
        } else {
            showToast(AppContextHolder.getContext().getString(R.string.a83));
        }
    }

    /**
     * A full refresh rather than an item change, so every visible row redraws against the current
     * selection.
     */
    public final void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void recordPlayStart() {
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Returns at once while inactive.
     */
    public final void checkActive() {
        if (!isActive) {
            return;
        }

    }

    /**
     * Skipped after the first onPlayStart until playVideo runs again.
     */
    public final void recordStopTime() {
        if (!isActive) {
            return;
        }
        lastStopTime = System.currentTimeMillis();
    }

    /**
     * Called when the player detaches from the window; it returns early when inactive or when the
     * player, its current progress or its duration is unavailable.
     */
    public final void checkProgress() {
        if (!isActive) {
            return;
        }
        VideoContainerView container = playerView;
        PlayVideoView videoView = container == null ? null : container.getPlayVideoView();
        Long current = videoView == null ? null : videoView.getCurrentProgress();
        if (current == null) return;
        container = playerView;
        videoView = container == null ? null : container.getPlayVideoView();
        Long duration = videoView == null ? null : videoView.getDuration();
        if (duration == null) return;
        int durationSign = Long.compare(duration, 0L);
    }

    /**
     * Called on a player error, with the same early returns as checkProgress.
     */
    public final void refreshDuration() {
        if (!isActive) {
            return;
        }
        VideoContainerView container = playerView;
        PlayVideoView videoView = container == null ? null : container.getPlayVideoView();
        Long current = videoView == null ? null : videoView.getCurrentProgress();
        if (current == null) return;
        container = playerView;
        videoView = container == null ? null : container.getPlayVideoView();
        Long duration = videoView == null ? null : videoView.getDuration();
        if (duration == null) return;

        int durationSign = Long.compare(duration, 0L);

    }

    /**
     * Example: with lastTouchTime 1000, pauseTime 500 and lastStopTime 800, all three become 0;
     * with lastTouchTime 0, pauseTime keeps its value.
     */
    public final void resetTimes() {
        if (!isActive) {
            return;
        }
        if (lastTouchTime > 0L) {
            lastTouchTime = 0L;
            pauseTime = 0L;
        }
        if (lastStopTime > 0L) {
            lastStopTime = 0L;
        }
    }
}
