/*
 * Builds ad request objects and hands them to four helper classes, creating a fresh helper on
 * every call, so this class keeps no state between calls. Each load method passes a supplier
 * rather than a finished request. When that supplier runs, it reads the host string from
 * DialogHost and the time from Clock, then packs them with the caller's ids and an optional
 * interval, timeout or listener. The three loader-creating methods also return a NativeAdLoader,
 * wrapping the caller's Kotlin success and failure functions in an AdCallback.
 */
package app.ads.nativead.api;

import app.ads.nativead.api.model.InviteTryoutFinish;
import app.ads.nativead.api.model.MultiActionTouchHandler;
import app.ads.nativead.api.model.PageRequest;
import app.ads.nativead.api.model.StickerRequest;
import app.ads.nativead.core.AdCallback;
import app.ads.nativead.core.loader.Clock;
import app.ads.nativead.core.loader.NativeAdLoader;
import app.ads.nativead.core.params.ParamsAd;
import app.ads.nativead.core.params.ParamsRequest;
import app.ads.nativead.core.provider.ProviderAd;
import app.ads.nativead.core.provider.ProviderRequest;
import app.ads.nativead.core.result.LoadedAd;
import app.ui.dialog.host.util.DialogHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdSettings2 {
    /**
     * Shared singleton; the class has no fields, so calls through it behave the same as calls on
     * any new instance, and callers share no state through it.
     */
    public static final AdSettings2 INSTANCE = new AdSettings2();

    public final void preload(@NotNull Object context, @Nullable String ad_unit_id_big, @NotNull String ad_unit_id_small, @NotNull String admob_inline_banner_id, @Nullable Long ad_before) {
        // The supplier is handed over unevaluated, so the host and start time are taken whenever
        // AppStringProvider invokes it, not at the moment preload is called.
        new AppStringProvider().execute(context, new Function0<ProviderRequest>() {
                @Override
                public final ProviderRequest invoke() {
                    String adType = DialogHost.host();
                    String adUnitId = ad_unit_id_big;
                    String admodUnitId = ad_unit_id_small;
                    String skuId = admob_inline_banner_id;
                    // startTime is the Clock reading at the moment the supplier builds the
                    // request.
                    long startTime = Clock.INSTANCE.now();
                    Long adInterval = ad_before;
                    // Argument order is host, big unit id (may be null), small id, inline banner
                    // id, start time, then ad_before, which may be null.
                    return new ProviderRequest(adType, adUnitId, admodUnitId, skuId, startTime, adInterval);
                }
            });
    }

    // Bits of the mask select which optional arguments fall back to null.
    public static void loadWithDefaults(AdSettings2 adSettings2, Object context, String str, String str2, String admobId, InviteTryoutFinish listener, Long l, int i, Object obj) {
        // Example: mask 50 (2|16|32) sets str, listener and l to null, while mask 16 only nulls
        // listener and keeps str and l; context, str2 and admobId are always passed as given.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 16) != 0) {
            listener = null;
        }
        if ((i & 32) != 0) {
            l = null;
        }
        // Calls the instance passed in, not INSTANCE, so adSettings2 must be non-null or this line
        // throws NullPointerException.
        adSettings2.fetchImage(context, str, str2, admobId, listener, l);
    }

    /**
     * Unlike the other builders, this request carries a listener and then the timeout as a seventh
     * value; the argument named adUnitId fills the fourth slot, after ad_key in the third.
     */
    public final void fetchImage(@NotNull Object context, @Nullable String str, @NotNull String ad_key, @NotNull String adUnitId, @Nullable InviteTryoutFinish listener, @Nullable Long timeout) {
        new EffectSticker()
            .execute(context, new Function0<StickerRequest>() {
                    @Override
                    public final StickerRequest invoke() {
                        String adType = DialogHost.host();
                        String unitId = str;
                        String admodUnitId = ad_key;
                        String skuId = adUnitId;
                        long startTime = Clock.INSTANCE.now();
                        InviteTryoutFinish adInterval = listener;
                        return new StickerRequest(adType, unitId, admodUnitId, skuId, startTime, adInterval, timeout);
                    }
                });
    }

    public final boolean check(@NotNull Object ad) {
        // Readiness is asked of a fresh EffectSticker on each call; nothing from earlier
        // fetchImage calls is held in this class to answer it.
        return new EffectSticker().isReady(ad);
    }

    public final void prepareLoad(@NotNull Object context, @Nullable String adUnitId, @NotNull String admobUnitId, @NotNull String admodUnitId_s, @Nullable Long timeout) {
        // Same request shape as preload but built as a ParamsRequest for AdLoaderParams; the
        // caller's timeout goes into the last, nullable slot.
        new AdLoaderParams().execute(context, new Function0<ParamsRequest>() {
                @Override
                public final ParamsRequest invoke() {
                    String adType = DialogHost.host();
                    String unitId = adUnitId;
                    String admodUnitId = admobUnitId;
                    String skuId = admodUnitId_s;
                    long startTime = Clock.INSTANCE.now();
                    Long adInterval = timeout;
                    return new ParamsRequest(adType, unitId, admodUnitId, skuId, startTime, adInterval);
                }
            });
    }

    public final void requestAd(@NotNull Object context, @NotNull ParamsAd callback) {
        // Passes the ParamsAd straight to a new AdLoaderParams with no request supplier, so no
        // host, ids or start time are built here.
        new AdLoaderParams().run(context, callback);
    }

    public final void loadPage(@NotNull Object context, @NotNull MultiActionTouchHandler onElementClickedListener, @Nullable String str, @NotNull String admob_id, @NotNull String ad_id, @Nullable Long l) {
        new BasePage()
            .execute(context, new Function0<PageRequest>() {
                    @Override
                    public final PageRequest invoke() {
                        // The touch handler is the first value of the PageRequest, ahead of the
                        // host and ids, which sets this request apart from the other request
                        // types.
                        MultiActionTouchHandler listener = onElementClickedListener;
                        String adType = DialogHost.host();
                        String adUnitId = str;
                        String admodUnitId = admob_id;
                        String skuId = ad_id;
                        long startTime = Clock.INSTANCE.now();
                        Long adInterval = l;
                        return new PageRequest(listener, adType, adUnitId, admodUnitId, skuId, startTime, adInterval);
                    }
                });
    }

    @NotNull
    public final NativeAdLoader createParamsLoader(@NotNull Object context, @Nullable String ad_unit_id_big,
            @NotNull String admob_inline_banner_id, @NotNull String pagetheme, @Nullable Long interval,
            boolean autoReload, @NotNull Function1<? super ParamsAd, Unit> callback,
            @NotNull Function0<Unit> exceptionHandler) {

        // autoReload is forwarded unchanged, and the returned NativeAdLoader is whatever
        // executeForResult gives back.
        return new AdLoaderParams()
                .executeForResult(context, new Function0<ParamsRequest>() {
                    @Override
                    public final ParamsRequest invoke() {
                        String adType = DialogHost.host();
                        String adUnitId = ad_unit_id_big;
                        String admodUnitId = admob_inline_banner_id;
                        String skuId = pagetheme;
                        long startTime = Clock.INSTANCE.now();
                        Long adInterval = interval;
                        return new ParamsRequest(adType, adUnitId, admodUnitId, skuId, startTime, adInterval);
                    }
                },
                        autoReload,
                        new AdCallback<ParamsAd>() {
                    @Override
                    public void onSuccess(@NotNull ParamsAd ad) {
                        // Success hands the ParamsAd to the caller's function and drops its Unit
                        // result.
                        callback.invoke(ad);
                    }

                    @Override
                    public void onFailure() {
                        // onFailure takes no argument, so the caller's handler learns only that
                        // loading failed, with no cause.
                        exceptionHandler.invoke();
                    }
                });
    }

    public final @Nullable LoadedAd<StickerRequest> toPage(@NotNull Object ad) {
        // The cast is to the raw LoadedAd type, so the generic type is not checked; a null result
        // passes through, while any result that is not a LoadedAd throws ClassCastException here.
        return (LoadedAd) new EffectSticker().resolve(ad);
    }

    @NotNull
    public final NativeAdLoader createNativeLoader(@NotNull Object context, @Nullable String ad_unit_id_big,
            @NotNull String admob_inline_banner_id, @NotNull String pagetheme, @Nullable Long interval,
            boolean autoReload, @NotNull Function1<? super ProviderAd, Unit> callback,
            @NotNull Function0<Unit> exceptionHandler) {

        // Follows createParamsLoader step for step, with ProviderRequest and ProviderAd in place
        // of the params types.
        return new AppStringProvider()
                .executeForResult(context, new Function0<ProviderRequest>() {
                    @Override
                    public final ProviderRequest invoke() {
                        String adType = DialogHost.host();
                        String adUnitId = ad_unit_id_big;
                        String admodUnitId = admob_inline_banner_id;
                        String skuId = pagetheme;
                        long startTime = Clock.INSTANCE.now();
                        Long adInterval = interval;
                        return new ProviderRequest(adType, adUnitId, admodUnitId, skuId, startTime, adInterval);
                    }
                },
                        autoReload,
                        new AdCallback<ProviderAd>() {
                    @Override
                    public void onSuccess(@NotNull ProviderAd ad) {
                        callback.invoke(ad);
                    }

                    @Override
                    public void onFailure() {
                        exceptionHandler.invoke();
                    }
                });
    }

    @NotNull
    public final NativeAdLoader createFullLoader(@NotNull Object context, @Nullable String ad_unit_id_big,
             @NotNull String admob_inline_banner_id, @NotNull String ad_id_small, @Nullable InviteTryoutFinish listener,
             @Nullable Long interval, boolean autoReload, @NotNull Function1<? super LoadedAd<StickerRequest>, Unit> callback,
             @NotNull Function0<Unit> exceptionHandler) {

        // Builds a StickerRequest the same way fetchImage does, with the listener included and the
        // interval as the trailing value, but returns the loader and delivers LoadedAd results to
        // callback.
        return new EffectSticker()
                .executeForResult(context, new Function0<StickerRequest>() {
                    @Override
                    public final StickerRequest invoke() {
                        String adType = DialogHost.host();
                        String adUnitId = ad_unit_id_big;
                        String admodUnitId = admob_inline_banner_id;
                        String skuId = ad_id_small;
                        long startTime = Clock.INSTANCE.now();
                        InviteTryoutFinish adInterval = listener;
                        return new StickerRequest(adType, adUnitId, admodUnitId, skuId, startTime, adInterval, interval);
                    }
                }, autoReload, new AdCallback<LoadedAd<StickerRequest>>() {
                    @Override
                    public void onSuccess(@NotNull LoadedAd<StickerRequest> ad) {
                        callback.invoke(ad);
                    }

                    @Override
                    public void onFailure() {
                        // Failure again reaches the caller as a bare notification, with no details
                        // passed on.
                        exceptionHandler.invoke();
                    }
                });
    }

}
