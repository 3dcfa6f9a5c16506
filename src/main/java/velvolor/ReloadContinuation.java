/*
 * Applies a load result to the ImageCache in one pass. It hides the loading view. If there is no
 * entry list, it shows either the retry view or an error message, picked by the status code. It
 * then hands a list of items to the cache's listener, if one is set. Nothing suspends, so it
 * completes in the first call with label 0.
 */
package velvolor;

import java.util.List;

import common.core.base.util.StringDecoder;
import app.core.ui.main.bean.Entry;
import app.core.ui.main.data.model.item.ListItem;
import app.core.ui.main.list.ItemsListener;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ImageCache cache;
    /**
     * First holds an optional (message, code) status and second the loaded entries. A null second
     * marks a failed load.
     */
    public final Pair<Pair<String, Integer>, List<Entry>> source;

    public ReloadContinuation(ImageCache imageCache, Pair<Pair<String, Integer>, ? extends List<Entry>> source, Continuation<? super ReloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cache = imageCache;
        this.source = (Pair<Pair<String, Integer>, List<Entry>>) (Pair) source;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadContinuation(this.cache, this.source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ReloadContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        ImageCache.hideLoading(this.cache);
        Object entries = this.source.getSecond();
        Boolean flag = null;
        // Only a null entry list leads to the retry or error handling; any list that is present
        // skips it.
        if (entries == null) {
            Pair<String, Integer> status = this.source.getFirst();
            Integer num;
            if (status == null) {
                num = null;
            } else {
                num = (Integer) status.getSecond();
            }
            // codes -999 and -992 show the retry view instead of an error message
            if (num != null && (num.intValue() == -999 || num.intValue() == -992)) {
                ImageCache.showRetry(this.cache, 2);
                // 0 is View.VISIBLE, so the progress view is shown next to the retry view.
                this.cache.progressView().setVisibility(0);
            } else {
                ImageCache imageCache = this.cache;
                Pair<String, Integer> errorStatus = this.source.getFirst();
                String message;
                if (errorStatus == null) {
                    message = null;
                } else {
                    message = (String) errorStatus.getFirst();
                }
                // In the error branch the message must be non-null. Otherwise checkNotNull throws
                // and the listener below is not called.
                Intrinsics.checkNotNull(message);
                ImageCache.reportError(imageCache, message);
            }
        }
        // The listener is called on both success and failure, but only if the cache has one.
        ItemsListener listener = ImageCache.listener(this.cache);
        if (listener != null) {
            List<ListItem> items;
            // When the cache reports ready, the adapter's current items are passed no matter what
            // entries came in.
            if (ImageCache.isReady(this.cache)) {
                items = ImageCache.adapter(this.cache).items();
            } else {
                List<Entry> list = this.source.getSecond();
                if (list != null) {
                    // Only the first entry's isActive decides which list is sent.
                    Entry first = (Entry) list.get(0);
                    if (first != null) {
                        flag = Boxing.boxBoolean(first.isActive());
                    }
                }
                // flag stays null when the list or its first entry is null, and null is not equal
                // to true, so empty() is chosen. An active first entry gives items(), and an
                // inactive one gives empty().
                items = Intrinsics.areEqual(flag, Boxing.boxBoolean(true))
                        ? ImageCache.adapter(this.cache).items()
                        : ImageCache.adapter(this.cache).empty();
            }
            listener.invoke(items);
        }
        return Unit.INSTANCE;
    }
}
