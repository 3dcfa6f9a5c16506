/*
 * An abstract base fragment for a full-screen ad overlay. readArguments fills its fields from the
 * argument bundle, and loadBlurredImage fetches a source image off the main thread, blurs it and
 * hands the outcome to onBlurResult on the UI thread. showAd passes each ad event from an
 * AdCacheWriter to an abstract hook that subclasses implement. The activity field is set in
 * onAttach and cleared in releaseResources, and several methods return early while it is null.
 * releaseResources also cancels pending handler posts, detaches the tracker and recycles both
 * bitmaps, so those bitmaps must not be used after it runs.
 */
package app.ads.dismiss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ui.ads.loader.AdCacheWriter;
import app.core.ui.ads.loader.ImpressionTracker;
import app.core.ui.ads.loader.AdDialogHost;
import common.core.base.util.StringDecoder;
import app.core.ui.base.BaseAdFragment;

import adsdk.client.platform.mediation.ads.AdLoaderParams;

public abstract class AdOverlayFragment extends BaseAdFragment {
    public boolean canCloseOnBack;
    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public boolean isVertical;
    public boolean fullScreen;
    public boolean showCloseButton;
    /**
     * Starts at 1, and readArguments keeps 1 when the bundle lacks the key.
     */
    public int inSampleSize = 1;
    public boolean useRemoteImage;
    public boolean useCache;
    public String placement = StringDecoder.decode("");
    public String title;
    public String imagePath;
    public String imageUrl = "";
    public String adTitle = "";
    public String loadUrl = "";
    public AdDialogHost dialogHost;
    public Activity activity;
    public String extraInfo = "";
    public String defaultText = StringDecoder.decode("");

    public ImpressionTracker impressionTracker;
    public AdCacheWriter cacheWriter;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reset to false by releaseResources so a new load cycle starts from a cleared flag.
     */
    public AtomicBoolean isProcessing = new AtomicBoolean(false);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves activity null, so isActivityGone reports true
        // and the loading methods return without doing anything.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        if (dialogHost != null) dialogHost.dismiss();
        if (impressionTracker != null) impressionTracker.detach(null);
        impressionTracker = null;
        // Passing null removes every pending callback and message on the main-thread handler, so
        // nothing posted earlier runs after release.
        mainHandler.removeCallbacksAndMessages(null);
        isProcessing.set(false);
        AdManager.INSTANCE.setScaledBitmap(null);
        AdManager.INSTANCE.setLargeBitmap(null);
        // Recycling frees the pixel memory at once, and each field is then nulled so later null
        // checks treat the bitmap as gone.
        if (sourceBitmap != null) sourceBitmap.recycle();
        sourceBitmap = null;
        if (blurredBitmap != null) blurredBitmap.recycle();
        blurredBitmap = null;
        activity = null;
    }

    public final boolean isActivityGone() {
        // The field is read once into a local, so a releaseResources call that clears it cannot
        // cause a null dereference between the check and the calls.
        final Activity a = activity;
        if (a == null) return true;
        return a.isFinishing() || a.isDestroyed();
    }

    public final boolean canShowAd() {
        return !isActivityGone() && isAdAttached();
    }

    public abstract boolean handleBack(boolean processedByAd);
    public abstract void onLoadFailed();
    public abstract void showBackground(Bitmap bm);
    public abstract void onClosed();
    public abstract void onImpression();
    public abstract void onDismiss();
    public abstract void onLoaded();

    // Loads the source image in the background, blurs it and hands the result to the UI thread.
    public final void loadBlurredImage() {
        // Captured before the background task starts, so the task keeps using this activity even
        // if the field is cleared meanwhile.
        final Activity a = activity;
        if (a == null) return;

        Task.callInBackground(() -> {
            try {
                Bitmap blurred = null;
                if (useRemoteImage) {
                    // Blocking on Glide is acceptable here only because this lambda runs on a
                    // background thread.
                    Bitmap bitmap = loadBitmapFromUrl();
                    sourceBitmap = ImageCompressor.INSTANCE.scaleBitmap(bitmap);
                } else {
                    BitmapProvider provider = AdManager.INSTANCE.getProvider();
                    sourceBitmap = provider == null ? null
                            : provider.loadBitmap(a, imagePath);
                }
                BitmapProvider provider = AdManager.INSTANCE.getProvider();
                // The loaded source, which may be null, is blurred with radius 25, and the task
                // reports success only when both the source and the blurred bitmap are non-null.
                if (provider != null) blurred = provider.blur(a, sourceBitmap, 25);
                blurredBitmap = blurred;
                return sourceBitmap != null && blurred != null;
            } catch (Exception ignore) {
                // Any exception, including Glide's InterruptedException or ExecutionException,
                // becomes false, so the UI continuation still runs and takes the failure path.
                return false;
            }
        }).continueWith(task -> {
            // Runs on the UI thread, so showBackground and the back press touch views from the
            // main thread.
            onBlurResult(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void readArguments() {
        Bundle args = getArguments();
        if(args != null) {
            title = args.getString(StringDecoder.decode(""));
            imagePath = args.getString(StringDecoder.decode(""));
            imageUrl = args.getString(StringDecoder.decode(""));
            // A missing value becomes an empty string, so later Glide and AdManager calls receive
            // a non-null string.
            if (imageUrl == null) imageUrl = "";
            showCloseButton = args.getBoolean(StringDecoder.decode(""));
            canCloseOnBack = args.getBoolean(StringDecoder.decode(""));
            adTitle = args.getString(StringDecoder.decode(""));
            if (adTitle == null) adTitle = "";
            loadUrl = args.getString(StringDecoder.decode(""));
            if (loadUrl == null) loadUrl = "";
            useRemoteImage = args.getBoolean(StringDecoder.decode(""));
            isVertical = args.getBoolean(StringDecoder.decode(""));
            fullScreen = args.getBoolean(StringDecoder.decode(""));
            inSampleSize = args.getInt(StringDecoder.decode(""), 1);
            extraInfo = args.getString(StringDecoder.decode(""), "");
            defaultText = args.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            useCache = args.getBoolean(StringDecoder.decode(""));
        }
    }

    public final void onBlurResult(boolean success) {
        // If the activity is finishing or the ad is not attached, the result is dropped and the
        // bitmaps stay in their fields until releaseResources.
        if (!canShowAd()) return;
        if (success) {
            if (blurredBitmap != null) showBackground(blurredBitmap);
            onDismiss();
        } else if (activity != null) {
            // On failure, a simulated back press lets the host activity handle closing the
            // overlay.
            activity.onBackPressed();
        }
    }

    public final Bitmap loadBitmapFromUrl() throws InterruptedException, ExecutionException {
        // get() blocks the calling thread until Glide delivers the bitmap at its original size, so
        // this must not be called on the main thread.
        return Glide.with(this)
                .asBitmap()
                .load(loadUrl)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
    }

    public final void loadTracker(int slot) {
        final Activity a = activity;
        if (a == null) return;
        // An existing tracker is reused, so repeated calls load into the same instance.
        impressionTracker = impressionTracker != null ? impressionTracker : new ImpressionTracker();
        if (impressionTracker != null) impressionTracker.load(a, slot, false);
    }

    public final void prepareImage() {
        // compressImage produces placement before cacheImage and removeImage run for the same URL,
        // and showAd later passes placement to the cache writer, so this should run before showAd.
        placement = AdManager.INSTANCE.compressImage(imageUrl, useCache);
        AdManager.INSTANCE.cacheImage(imageUrl);
        AdManager.INSTANCE.removeImage(imageUrl);
    }

    public final void showSlot(int slot) {
        if (!canShowAd()) return;
        final Activity a = activity;
        if (a == null) return;
        ImpressionTracker.slot(a, slot);
    }

    public final AdCacheWriter getCacheWriter() { return cacheWriter; }

    public final void setCacheWriter(AdCacheWriter cacheWriter) {
        this.cacheWriter = cacheWriter;
    }

    public final void showAd() {
        final Activity a = activity;
        if (a == null) return;
        // The writer is created on first use and stored through the setter, so later calls reuse
        // the same instance.
        AdCacheWriter helper = cacheWriter != null ? cacheWriter : new AdCacheWriter();
        setCacheWriter(helper);
        helper.setPlacement(placement);
        helper.showAd(a, new AdCacheWriter.CacheListener() {
            @Override
            public void onAdLoaded() {
                AdOverlayFragment.this.onLoaded();
            }

            @Override
            public void onAdFailed(AdLoaderParams error) {
                // The error parameter is not passed on, because onLoadFailed takes no arguments.
                AdOverlayFragment.this.onLoadFailed();
            }

            @Override
            public void onAdImpression() {
                AdOverlayFragment.this.onImpression();
            }

            @Override
            public void onAdClosed() {
                AdOverlayFragment.this.onClosed();
            }
        });
    }
}
