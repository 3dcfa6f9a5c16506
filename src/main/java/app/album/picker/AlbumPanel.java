/*
 * Controls a collapsible album list shown inside a fragment container. The constructor attaches a
 * hidden album-list fragment, and clicks on the title view show or hide it. setAlbums fills the
 * shared items list and the title. A pick inside the fragment comes back through
 * setSelectedPosition, which collapses the panel and retitles the indicator before the listener is
 * told. The flags loaded and expanded, plus selectedPosition, are the state that the click handler
 * and the show logic read. Clicks and titles reach a view only after setTitleView is called with
 * one.
 */
package app.album.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.album.res.AdSettings2;
import app.album.res.AppStringProvider;
import app.album.res.ToastUtil;
import media.gallery.ui.album.helper.AlbumNameFormatter;
import app.album.res.fragment.AlbumItemFragment;
import app.album.res.media.MediaKind;
import app.album.res.model.Album;
import app.locale.LocaleHelper;
import app.settings.ClickThrottle;
import common.core.base.util.StringDecoder;
import support.text.Strings;
import common.core.base.ui.ToastHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * AlbumItemFragment 패널을 관리하는 컨트롤러입니다.
 *
 * <p>내부적으로 AlbumItemFragment를 생성하고 관리하며, 타이틀 클릭으로 패널을 토글합니다.
 * FragmentManager를 직접 사용합니다.
 */


public final class AlbumPanel {


    /**
     * Id of the container view that the album fragment is added to.
     */
    public final int containerId;
    @NonNull public final Context context;
    @NonNull public final FragmentManager fragmentManager;

    /**
     * Optional receiver of expand, collapse, selection and media-kind reset events; every
     * notification is skipped while it is null.
     */
    @Nullable public Listener listener;
    /**
     * Receives the arrow drawable and the selected album name; setTitleView points it at the same
     * view as titleView.
     */
    @Nullable public TextView indicatorView;
    @Nullable public TextView titleView;

    // 미디어 종류. 기본값이 아닐 때 타이틀을 클릭하면 기본값으로 되돌린다.
    @NonNull public MediaKind mediaKind = MediaKind.Default.INSTANCE;

    /**
     * Created once per panel and kept attached; afterwards it is only shown or hidden, never
     * removed here.
     */
    @NonNull public final AlbumItemFragment albumListFragment;

    /**
     * Backing list shared with the fragment through setItems and the show arguments; setAlbums
     * replaces its whole content.
     */
    @NonNull public final ArrayList<Album> items = new ArrayList<>();
    /**
     * Index into items; out-of-range values are tolerated because every read goes through
     * getOrNull.
     */
    public int selectedPosition = 0;

    /**
     * Set by the first setAlbums call, even with an empty list; until then clicks on an empty
     * panel only show a loading toast.
     */
    public boolean loaded = false;
    /**
     * Tracks the last requested visibility rather than the fragment's real state, since showPanel
     * sets it even when it shows nothing.
     */
    public boolean expanded = false;

    /**
     * AlbumPanel 상태 변경 알림 인터페이스입니다.
     */
    public interface Listener {
        /**
         * Called when a title click resets a non-default media kind, with the unchanged current
         * position.
         */
        void onItemChanged(int selectedPosition);
        void onExpanded();
        void onCollapsed();
        /**
         * Returning false blocks that album from being selected in the fragment.
         */
        boolean canSelectItem(long albumId);
        /**
         * Fired only when the fragment asks for notification, after the panel has already
         * collapsed.
         */
        void onPositionSelected(int position);
    }

    public AlbumPanel(int fragmentViewId,
                      @NonNull Context context,
                      @NonNull FragmentManager fragmentManager) {
        this.containerId = fragmentViewId;
        this.context = context;
        this.fragmentManager = fragmentManager;

        albumListFragment = new AlbumItemFragment();
        // The fragment reports a pick here; the position is applied first so the title update and
        // collapse are finished before the listener hears of it.
        albumListFragment.setOnPositionSelected((notifyListener, position) -> {
            // 위치를 반영하고 collapse한 뒤, 요청된 경우에만 listener에 position을 전달.
            setSelectedPosition(position);
            if (notifyListener) {
                Listener l = getListener();
                if (l != null) l.onPositionSelected(position);
            }
            return Unit.INSTANCE;
        });
        // Selection is allowed unless a listener exists and answers false; with no listener every
        // album is selectable.
        albumListFragment.setCanSelect(albumId -> {
            Listener l = getListener();
            return !Boolean.FALSE.equals(l != null ? l.canSelectItem(albumId) : null);
        });

        // AlbumItemFragment 초기화: 먼저 add를 commit 한 후 별도 transaction으로 hide 한다.
        fragmentManager.beginTransaction()
                .add(containerId, albumListFragment)
                .commitAllowingStateLoss();
        // Attaching the fragment hidden means expand and collapse later only toggle its
        // visibility. commitAllowingStateLoss lets both commits run even after state is saved, and
        // those changes can then be lost on restore.
        fragmentManager.beginTransaction()
                .hide(albumListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces the items, marks the panel loaded, titles it from the album at selectedPosition and
     * hands the list to the fragment. For example, with selectedPosition 0 and an empty list,
     * album is null, so both branches use the recent-albums string.
     */
    public void setAlbums(@NonNull List<? extends Album> albums) {
        loaded = true;
        items.clear();
        items.addAll(albums);

        Album album = CollectionsKt.getOrNull(items, selectedPosition);
        String title;
        if (shouldTranslateAlbumNames()) {
            if (album != null) {
                title = AlbumNameFormatter.INSTANCE.format(album.getName());
                // A null result from the formatter falls back to the raw album name.
                if (title == null) title = album.getName();
            } else {
                title = context.getString(AppStringProvider.album_recent);
            }
        } else {
            title = album == null ? null : album.getName();
            if (title == null) title = context.getString(AppStringProvider.album_recent);
        }

        if (titleView != null) {
            titleView.setText(title);
        }
        albumListFragment.setItems(items);
    }

    /**
     * Hides the fragment, turns the arrow down and then notifies onCollapsed; every pick passes
     * through here via setSelectedPosition.
     */
    public void collapse() {
        hidePanel();
        setArrowIcon(indicatorView, ToastUtil.ic_album_arrow_down);

        Listener l = getListener();
        if (l != null) l.onCollapsed();
    }

    @Nullable
    public Listener getListener() {
        return listener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setMediaKind(@NonNull MediaKind mediaKind) {
        this.mediaKind = mediaKind;
    }

    /**
     * Clicks are wired only for a non-null view, which also becomes indicatorView; passing null
     * leaves indicatorView unchanged.
     */
    public void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
        if (titleView != null) {
            indicatorView = titleView;
            titleView.setOnClickListener(this::handleClick);
        }
    }

    /**
     * Shows the panel, notifies onExpanded, and only then turns the arrow up.
     */
    public void expand() {
        showPanel();
        Listener l = getListener();
        if (l != null) l.onExpanded();
        setArrowIcon(indicatorView, ToastUtil.ic_album_arrow_up);
    }

    // 패널에 앨범 목록과 선택된 앨범 id를 전달하고 표시.
    public void showPanel() {
        expanded = true;

        // With no items the fragment stays hidden, although expanded is already true.
        if (items.size() == 0) return;

        Album album;
        // The fragment receives the full list and the selected album id under two decoded keys;
        // the id is -1 when selectedPosition does not point into items.
        albumListFragment.setArguments(BundleKt.bundleOf(
                new Pair<>(StringDecoder.decode(""), items),
                new Pair<>(StringDecoder.decode(""),
                        (album = CollectionsKt.getOrNull(items, selectedPosition)) == null
                                ? -1L : album.getId())
        ));

        // 위로 슬라이드 애니메이션과 함께 표시.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        AdSettings2.slide_top_in,
                        AdSettings2.slide_top_out)
                .show(albumListFragment)
                .commitAllowingStateLoss();
    }

    // 현재 언어에서 앨범 이름을 AlbumNameFormatter로 변환해야 하는지 확인.
    public boolean shouldTranslateAlbumNames() {
        // Case-sensitive test (ignoreCase false) of whether the current locale's language code
        // contains a decoded string.
        String lang = LocaleHelper.current().getLanguage();
        return Strings.contains(lang, StringDecoder.decode(""), false, 2, null);
    }

    // 타이틀 클릭 시 패널을 확장/접기 하거나, 미디어 종류가 기본값이 아니면 기본값으로 되돌림.
    private void handleClick(@NonNull View v) {
        // Before the first setAlbums, and while there are no items, a click only shows a loading
        // toast.
        if (!loaded && items.isEmpty()) {
            ToastHelper.show(v.getContext(), v.getContext().getString(AppStringProvider.album_loading));
            return;
        }
        // Clicks that ClickThrottle rejects within its 500 ms window are dropped.
        if (!ClickThrottle.tryClick(500L)) return;

        if (Objects.equals(getMediaKind(), MediaKind.Default.INSTANCE)) {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        } else {
            // A non-default kind is reset instead of toggling the panel. This click hides the
            // panel without calling collapse, so the arrow stays as it is and onCollapsed is not
            // fired.
            setMediaKind(MediaKind.Default.INSTANCE);
            hidePanel();
            Listener l = getListener();
            if (l != null) l.onItemChanged(selectedPosition);
        }
    }

    public MediaKind getMediaKind() {
        return mediaKind;
    }

    public boolean isExpanded() {
        return expanded;
    }

    // 드롭다운 화살표 방향을 아이콘으로 업데이트.
    public void setArrowIcon(@Nullable TextView v, int drawableId) {
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum dimensions; a null drawable clears the right-hand slot.
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (v != null)
            v.setCompoundDrawables(null, null, drawable, null);
    }

    // 위로 슬라이드 애니메이션과 함께 패널을 숨긴다.
    public void hidePanel() {
        expanded = false;

        // Reuses the same animation pair as showPanel; for a hide, the exit animation is the one
        // that plays.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        AdSettings2.slide_top_in,
                        AdSettings2.slide_top_out)
                .hide(albumListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Stores the position and collapses before retitling. An out-of-range position still collapses
     * but leaves the indicator text as it was. Unlike setAlbums there is no recent-albums
     * fallback, so a null name is set as it is.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        collapse();

        Album pickOption = CollectionsKt.getOrNull(items, selectedPosition);
        if (pickOption != null) {
            // 선택된 앨범 이름으로 indicator 업데이트.
            String title;
            if (shouldTranslateAlbumNames()) {
                title = AlbumNameFormatter.INSTANCE.format(pickOption.getName());
                if (title == null) title = pickOption.getName();
            } else {
                title = pickOption.getName();
            }
            if (indicatorView != null) {
                indicatorView.setText(title);
            }
        }
    }

}
