package app.album.res.fragment;

import java.util.List;

import app.album.res.model.Album;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import media.gallery.ui.album.adapter.AlbumBucketFragment;

/**
 * The album list of the album picker's drop-down: the bucket list fragment under the picker's names.
 */
public final class AlbumItemFragment extends AlbumBucketFragment {

    /** {@code listener} gets (selection changed, position) when an album is tapped. */
    public void setOnPositionSelected(Function2<? super Boolean, ? super Integer, Unit> listener) {
        setSelectionListener(listener);
    }

    /** {@code filter} tells by album id whether an album may be chosen; the others are dimmed. */
    public void setCanSelect(Function1<? super Long, Boolean> filter) {
        setItemFilter(filter);
    }

    public void setItems(List<? extends Album> items) {
        updateBuckets(items);
    }
}
