/*
 * Coroutine body that rebuilds a fragment's list. It stamps the first load time, wraps each built
 * item as a share row and appends one row with no item. The fragment then filters the list, and
 * the list goes to the host only when the host is a list page. create copies the captured flag and
 * fragment into a fresh instance, which invoke then runs at once.
 */
package app.ui.album.dialog;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.base.mvp.HostView;
import app.camera.core.ui.album.view.ListPage;
import app.camera.core.ui.list.item.ListItem;
import app.camera.core.ui.share.model.AlbumItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The result page's list load: a row per share target and a last "more" row, with the feed ad put in, handed to
 * the page; {@code force} scrolls it back to the top.
 */
public final class AlbumPageFragment$2 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final boolean force;
    private final AlbumPageFragment fragment;

    public AlbumPageFragment$2(boolean force, AlbumPageFragment fragment, Continuation<? super AlbumPageFragment$2> completion) {
        super(2, (Continuation) completion);
        this.force = force;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        // Zero means no load has stamped a start time yet; later loads keep the first stamp.
        if (AlbumPageFragment.access$getStartTimeMillis$p(fragment) == 0L) {
            AlbumPageFragment.access$setStartTimeMillis$p(fragment, System.currentTimeMillis());
        }
        List<ListItem> items = new ArrayList<>();
        for (AlbumItem item : fragment.buildItems()) {
            items.add(new ListItem(ListItem.TYPE_SHARE, item));
        }
        // The trailing row carries a null item, so code reading the rows must tell it apart from
        // share rows by that null.
        items.add(new ListItem(ListItem.TYPE_SHARE, null));
        // Filtering runs on the full list, trailing row included, before the host sees it.
        AlbumPageFragment.access$filterItems(fragment, items);
        HostView host = fragment.getHost();
        // Any other kind of host gets nothing, and the built list is dropped.
        if (host instanceof ListPage) {
            ((ListPage) host).setItems(items, force);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AlbumPageFragment$2(force, fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AlbumPageFragment$2) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
