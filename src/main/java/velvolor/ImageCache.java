package velvolor;

import android.view.View;

import java.util.List;

import app.core.ui.main.bean.Entry;
import app.core.ui.main.list.ItemsListener;
import app.core.ui.main.list.ListHelper;
import common.core.base.ui.ToastHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The loading state of a list page, over its state view: a load's result (a failure's message and code, or the
 * entries) is shown on the main scope ({@link ReloadContinuation}): the loading state goes, a network failure
 * (-999, -992) shows the retry state and another failure its message, and the rows go to the listener. The
 * loading state can also go after a short wait ({@link DelayContinuation}); {@link #release} clears the page's
 * state ({@link CleanupContinuation}) and ends its scope.
 */
public final class ImageCache {
    private final Lazy<CoroutineScope> scope = LazyKt.lazy(ProviderFactory.INSTANCE);
    private final Lazy<ListHelper> helper = LazyKt.lazy(ObjectFactory.INSTANCE);
    private final ExceptionLayout stateView;
    private ItemsListener itemsListener;
    private boolean ready;

    public ImageCache(ExceptionLayout stateView) {
        this.stateView = stateView;
    }

    public void setListener(ItemsListener listener) {
        itemsListener = listener;
    }

    /** Shows the loading state, which goes after a short wait. */
    public void showLoading() {
        stateView.setLayoutState(ExceptionLayout.State.LOADING);
        launch(new DelayContinuation(this, null));
    }

    /** Shows a load's result: {@code result.first} the failure (message, code), {@code result.second} the entries. */
    public void show(Pair<Pair<String, Integer>, ? extends List<Entry>> result) {
        ready = !helper.getValue().items().isEmpty();
        if (result.getSecond() != null) {
            helper.getValue().setEntries(result.getSecond());
        }
        launch(new ReloadContinuation(this, result, null));
    }

    public void release() {
        launch(new CleanupContinuation(this, null));
    }

    public View progressView() {
        return stateView;
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> step) {
        BuildersKt.launch(scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, step);
    }

    public static void clearState(ImageCache cache) {
        cache.helper.getValue().clear();
        cache.itemsListener = null;
        cache.ready = false;
        CoroutineScopeKt.cancel(cache.scope.getValue(), null);
    }

    public static void hideLoading(ImageCache cache) {
        if (cache.stateView.getLayoutState() == ExceptionLayout.State.LOADING) {
            cache.stateView.setLayoutState(ExceptionLayout.State.CONTENT);
        }
    }

    /** Shows the retry state of a network failure. */
    public static void showRetry(ImageCache cache, int type) {
        cache.stateView.setLayoutState(ExceptionLayout.State.NO_NETWORK);
    }

    public static void reportError(ImageCache cache, String message) {
        ToastHelper.show(cache.stateView.getContext(), message);
    }

    public static ItemsListener listener(ImageCache cache) {
        return cache.itemsListener;
    }

    /**
     * True when the page already had rows before the result: then the rows go on whatever the result, else only
     * when the result's first entry is active.
     */
    public static boolean isReady(ImageCache cache) {
        return cache.ready;
    }

    public static ListHelper adapter(ImageCache cache) {
        return cache.helper.getValue();
    }
}
