/*
 * Base fragment that shows an ad over a blurred copy of an image and passes ad events to
 * subclasses. readArguments fills the fields from the argument bundle, and configureAdSlot then
 * derives contentId, slotId and layoutWidth from placementId. initAdPresenter sends whatever
 * contentId holds at that moment, so it gets the configured value only if configureAdSlot ran
 * first. loadAdData builds the bitmaps in prepareAdBitmap on a background thread, then finishes in
 * onBitmapPrepared on the UI thread. onRelease tears down the ad view, the impression tracker and
 * pending handler work.
 */
package app.ui.view.bannerad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import velvolor.HostActivity;
import velvolor.AdSettings;

import app.core.view.ads.ad.page.BasePage;
import app.core.view.ads.ad.InterstitialAd;
import app.core.view.ads.ad.ImpressionTracker;
import app.core.view.ads.ad.AdController;
import common.core.base.util.StringDecoder;
import app.ads.dismiss.AdManager;
import app.ads.dismiss.ImageCompressor;
import app.core.view.ads.widget.blur.DialogHost;
import app.core.view.graphics.util.BitmapDecoder;
import app.core.view.graphics.util.MultiActionTouchHandler;
import app.core.view.SharePresenter.BaseFragment;
import app.ui.view.cache.SharePresenter.view.BitmapLoader;
import app.ui.view.cache.SharePresenter.view.ImageParams;
import app.ui.view.util.AdLoaderParams;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdFragment extends BaseFragment {

  /**
   * Replaced by configureAdSlot with the id AdManager gives for placementId.
   */
  public String contentId = StringDecoder.decode("");

  public InterstitialAd presenter;

  public ImpressionTracker adLoader;

  public AdController adView;

  public boolean closeOnBack;

  public boolean dismissOnTouch;

  public String imageUrl = "";

  public String subtitle;

  public String placementId;

  public String sourceUrl = "";

  public String adKey;

  public boolean loadFromUrl;

  public boolean preloadEnabled;

  public String extraData;

  public boolean animated;

  public int layoutWidth;

  public int slotId;

  /**
   * Stays 1 unless readArguments finds the one placement id that reads a count from the bundle.
   */
  public int maxCount = 1;

  public long startTime;

  public long timeoutMillis;

  /**
   * Blurred copy of sourceBitmap, written on the background thread in prepareAdBitmap and read on
   * the UI thread in onBitmapPrepared.
   */
  public Bitmap blurredBitmap;

  public Bitmap sourceBitmap;

  public int resultCode;

  public HostActivity host;

  /**
   * Set only through markDestroyed, which the ad view's dismiss listener calls.
   */
  public boolean destroyed;

  public Handler mainHandler = new Handler(Looper.getMainLooper());

  public AtomicBoolean loadingFlag = new AtomicBoolean(false);

  /**
   *  Lifecycle
   */

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Any other context leaves host null, and every method that needs host then returns early.
    host = context instanceof HostActivity ? (HostActivity) context : null;
  }

  /**
   *  Bitmap
   */

  // Loads the source bitmap (from the URL or the local cache) and its blurred copy; runs in the background
  public static final Boolean prepareAdBitmap(BaseAdFragment fragment, HostActivity activity) {
    // Any exception, including a failed Glide or Future get, turns into FALSE, and
    // onBitmapPrepared then takes its failure branch.
    try {
      if (fragment.loadFromUrl) {
        // Integer.MIN_VALUE requests the original size
        Bitmap downloaded = Glide
            .with(fragment)
            .asBitmap()
            .load(fragment.sourceUrl)
            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .get();
        fragment.sourceBitmap = ImageCompressor.INSTANCE.scaleBitmap(downloaded);
      } else {
        // Each null along the chain (no Future, no result) leaves bytes and params null.
        Future<BitmapLoader> loader = AdLoaderParams.adType().load(fragment.adKey);
        BitmapLoader result = loader == null ? null : loader.get();
        byte[] bytes = result == null ? null : result.getBytes();
        ImageParams params = result == null ? null : result.getAdParams();
        // This is true only when params is non-null and isLarge() returns true; null params fall
        // through to the byte decoding path.
        if (Intrinsics.areEqual(
            params != null ? Boolean.valueOf(params.isLarge()) : null, Boolean.TRUE)) {
          fragment.sourceBitmap = params.decodeBitmap(bytes);
        } else if (bytes != null) {
          fragment.sourceBitmap = BitmapDecoder.loadBitmap(
              bytes,
              MultiActionTouchHandler.getListener(activity),
              MultiActionTouchHandler.getCallback(activity),
              true
          );
        }
      }
      // The blur radius is 25. Success needs both bitmaps, so a missing source (for example, no
      // bytes on a fresh fragment) returns false.
      Bitmap blurred = fragment.blurredBitmap = DialogHost.blur(activity, fragment.sourceBitmap, 25);
      return fragment.sourceBitmap != null && blurred != null;
    } catch (Exception ignored) {
      return Boolean.FALSE;
    }
  }

  public final List<String> blendBitmaps(Bitmap ad, Bitmap screen) {
    HostActivity activity = host;
    // Without a host the result is an empty list, not null.
    if (activity == null) {
      return new ArrayList<>();
    }
    return BitmapBlender.INSTANCE.blend(activity, ad, screen);
  }

  /**
   *  AdController
   */

  public final void attachAdView(FrameLayout frame) {
    // Nothing is made visible when the activity is gone or no ad is available.
    if (!canShowAd()) {
      return;
    }
    if (host == null) {
      return;
    }
    // The controller is created once and reused on later calls, but the frame is made visible on
    // every call.
    if (adView == null) {
      AdController newView = new AdController(host, slotId, BasePage.enabled(slotId), AdController.Format.BANNER, frame);
      newView.setDismissListener(() -> markDestroyed(this));
      adView = newView;
    }
    frame.setVisibility(View.VISIBLE);
  }

  public final void initAdPresenter() {
    if (host == null) {
      return;
    }
    // The presenter is reused, but its listener is replaced on every call, so only the latest host
    // receives callbacks.
    if (presenter == null) {
      presenter = new InterstitialAd();
    }
    presenter.setListener(host, new InterstitialAd.Callback() {
      @Override
      public void onAdLoaded(u8120u7c29u726c.u826eu7967u6ef8.u987eu7992u7443.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776.u6f7fu5973.u52e1u5346 ad) {
        handleAdLoaded();
      }
      @Override
      public void onAdFailed() {
        handleAdFailed();
      }
      @Override
      public void onAdImpression() {
        handleAdImpression();
      }
      @Override
      public void onAdClosed() {
        handleAdClosed();
      }
    });
    presenter.setContentId(contentId);
  }

  public abstract void handleAdLoaded();

  public abstract void handleAdImpression();

  public abstract void handleAdFailed();

  public abstract void handleAdClosed();

  public abstract void handleDismiss();

  public abstract void prepareAdContent(Bitmap background);

  /**
   *  Ad loading
   */

  // Load ad
  public final void loadAdData() {
    HostActivity mainActivity = host;
    if (mainActivity == null) {
      return;
    }
    // The continuation runs on UI_THREAD_EXECUTOR, so subclass callbacks can touch views safely on
    // the main thread.
    Task
        .callInBackground(() -> prepareAdBitmap(this, mainActivity))
        .continueWith(result -> onBitmapPrepared(this, mainActivity, result), Task.UI_THREAD_EXECUTOR);
  }

  public static final Unit onBitmapPrepared(BaseAdFragment fragment,
      HostActivity activity, Task<Boolean> result) {
    // The activity may have finished while the bitmaps were built, so this is checked again; if it
    // fails, nothing further happens.
    if (fragment.canShowAd()) {
      if (result.getResult()) {
        Bitmap background = fragment.blurredBitmap;
        if (background != null) {
          fragment.prepareAdContent(background);
        }
        fragment.handleDismiss();
      } else {
        // Activity.RESULT_OK is stored in resultCode before the back press ends the screen.
        fragment.resultCode = Activity.RESULT_OK;
        activity.onBackPressed();
      }
    }
    return Unit.INSTANCE;
  }

  public final boolean canShowAd() {
    return !isActivityGone() && isAdAvailable();
  }

  public final boolean isActivityGone() {
    // A null host counts as gone.
    return host == null || host.isFinishing() || host.isDestroyed();
  }

  public void readArguments() {
    Bundle args = getArguments();
    // With no arguments, every field keeps its default.
    if (args == null) {
      return;
    }
    subtitle = args.getString(StringDecoder.decode(""));
    adKey = args.getString(StringDecoder.decode(""));
    placementId = args.getString(StringDecoder.decode(""));
    closeOnBack = args.getBoolean(StringDecoder.decode(""));
    dismissOnTouch = args.getBoolean(StringDecoder.decode(""));
    String image = args.getString(StringDecoder.decode(""));
    // Null strings become empty so later code never sees null here.
    imageUrl = image == null ? "" : image;
    String source = args.getString(StringDecoder.decode(""));
    sourceUrl = source != null ? source : "";
    loadFromUrl = args.getBoolean(StringDecoder.decode(""));
    preloadEnabled = args.getBoolean(StringDecoder.decode(""));
    animated = args.getBoolean(StringDecoder.decode(""));
    // The count is taken from the bundle only when placementId equals the decoded key; any other
    // id, including null, resets maxCount to 1.
    maxCount = Intrinsics.areEqual(
        StringDecoder.decode(""), placementId) ? args.getInt(StringDecoder.decode("")) : 1;
  }

  /**
   * This needs placementId, so it must follow readArguments.
   */
  public final void configureAdSlot() {
    contentId = AdManager.INSTANCE.getContentId(placementId, false);
    slotId = AdSettings.INSTANCE.getSlotId(placementId);
    layoutWidth = AdSettings.INSTANCE.getLayoutWidth(placementId);
  }

  public final void showAdForSlot(int count) {
    HostActivity mainActivity = host;
    if (mainActivity == null) {
      return;
    }
    ImpressionTracker loader = adLoader;
    // The tracker is created lazily and kept in adLoader for reuse.
    if (loader == null) {
      loader = new ImpressionTracker();
    }
    adLoader = loader;
    if (loader != null) {
      loader.load(mainActivity, count, false);
    }
  }

  public final String getPlacementOr(String defaultId) {
    // Only null falls back; an empty placementId is returned as is.
    if (placementId != null) {
      return placementId;
    }
    return defaultId;
  }

  public final void showAdAt(int state) {
    if (!canShowAd()) return;
    final HostActivity mainActivity = host;
    if (mainActivity == null) {
      return;
    }
    // The static show is used, not the adLoader instance.
    ImpressionTracker.show(mainActivity, state);
  }

  /**
   *  Cleanup
   */

  public static final void markDestroyed(BaseAdFragment fragment) {
    // Static so the dismiss lambda in attachAdView can call it with the fragment.
    fragment.destroyed = true;
  }

  @Override
  public void onRelease() {
    super.onRelease();
    if (adView != null) {
      adView.destroy();
    }
    if (adLoader != null) {
      // Clearing adLoader afterward makes the next showAdForSlot build a new tracker.
      adLoader.release(null);
    }
    adLoader = null;
    // A null token removes every pending callback and message on the main handler.
    mainHandler.removeCallbacksAndMessages(null);
    // Reset so a later load starts from a cleared flag.
    loadingFlag.set(false);
  }
}
