/*
 * Shows a horizontal strip of filter thumbnails with a row of group tabs above it, and keeps the
 * two in step. loadFilters fetches grouped stickers in the background, then populateFilters
 * flattens them into filterItems for the adapter and builds one clickable TextView tab per group
 * in groupLayout. Selecting an item either applies it at once or starts a download whose callbacks
 * update progress and apply it when finished. Scrolling the list moves the highlighted tab,
 * tapping a tab scrolls the list, and groupScrollEnabled keeps a tab-driven scroll from moving the
 * tabs back.
 */
package com.l.camera.lite.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.photo.edit.free.widget.CustomLayoutManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import velvolor.StateLayout;

import app.core.base.base.base.adapter.CacheWriter;
import app.core.base.base.base.adapter.SpaceItemDecoration;
import app.core.base.base.base.filter.ChannelResolver;
import app.core.base.base.base.filter.EffectSticker;
import app.core.base.base.base.filter.MultiActionTouchHandler;
import app.core.base.base.base.listener.AdLoaderParams;
import app.core.base.base.base.listener.AdSettings2;
import app.core.base.base.base.model.FilterItem;
import app.download.base.AdSettings;
import app.ui.base.res.values.ArrayRes;
import app.ui.base.res.values.BasePage;
import app.ui.base.res.values.BitmapLoader;
import app.ui.base.res.values.ColorRes;
import app.ui.base.res.values.ViewIds;
import common.core.base.ui.ToastHelper;
import common.ui.core.util.DisplayUtils;

import kotlin.io.FilesKt;

public class FilterListViewLayout extends LinearLayout implements AdSettings2<EffectSticker>, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        AdLoaderParams<EffectSticker> {

    /**
     * Only stored in mode and forwarded to the adapter through setMode; this class itself never
     * branches on it.
     */
    public enum EditMode {
        CUT_EDIT,
        EDIT,
        STORY_EDIT
    }

    /**
     * Receives applied selections and seek bar progress; may be null, so every use is
     * null-checked.
     */
    public AdSettings2 filterClickListener;
    /**
     * When set, item clicks go to it instead of being applied, and retryPendingSelection can
     * replay them later.
     */
    public AdLoaderParams payAdvanceClickListener;
    public RecyclerView filterList;
    public HorizontalScrollView tabLayout;
    public CacheWriter filterAdapter = null;
    /**
     * Holds the sticker id of the last selection, not an adapter index; download callbacks compare
     * against it to see whether the finished sticker is still the one chosen.
     */
    public int position;
    public StateLayout layoutView;
    public List<FilterItem> filterItems = null;
    public EditMode mode = EditMode.EDIT;
    public LinearLayout groupLayout;
    /**
     * Compared with a freshly computed group index so the tab strip scrolls only when the group
     * actually changes.
     */
    public int lastGroupIndex = 0;
    /**
     * The map given to populateFilters; findGroupIndex counts groups in this map's key iteration
     * order.
     */
    public Map<String, List<EffectSticker>> filterGroupMap;
    /**
     * Cleared by a tab click and set again when the list starts dragging or comes to rest.
     */
    public boolean groupScrollEnabled = true;
    /**
     * Kept so updateLayoutState can show the error state again after the view is reused.
     */
    public boolean loadFailed = false;
    /**
     * Together with pendingItem, the click held while payAdvanceClickListener handles it; -1 or
     * null means nothing is pending.
     */
    public int pendingIndex = -1;
    public EffectSticker pendingItem = null;

    /**
     * Highlights the tab at position and scrolls the strip so that tab starts at the left edge, by
     * summing the widths of every earlier tab; with tabs 60, 80 and 70 px wide, position 2 gives
     * scrollX 140. Negative or out-of-range positions do nothing.
     */
    private void setGroupScrollToPosition(int position) {
        // 确保索引在有效范围内
        if (position >= 0 && groupLayout != null && groupLayout.getChildCount() > position) {
            String group = groupLayout.getChildAt(position).getTag().toString();
            highlightTab(group);
            int scrollX = 0;
            for (int i = 0; i < position; ++i) {
                View child = groupLayout.getChildAt(i);
                scrollX += child.getWidth();
            }

            tabLayout.scrollTo(scrollX, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled first so that, while the list scrolls through other groups on its way,
        // onScrolled does not re-highlight the tabs it passes.
        this.groupScrollEnabled = false;
        // The tag is the displayed label set in populateFilters, so for the Original group it is
        // the localized string.
        String group = v.getTag().toString();
        highlightTab(group);
        // scrollToTab hands this label to findItemIndex, which matches it against sticker names;
        // with no match the index is 0 and the list scrolls to its start.
        scrollToTab(group);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar progress is passed through unchanged, whether or not the user moved it.
        if (filterClickListener != null) {
            filterClickListener.onProgressUpdate(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    public void setFilterClickListener(AdSettings2 listener) {
        filterClickListener = listener;
    }

    /**
     * The argument is a sticker id, which getItemPosition turns into an adapter index. The work
     * runs 200 ms later on the list's queue, so the null checks apply at that time rather than at
     * the call.
     */
    public void setFilterSelected(int position) {
        this.filterList.postDelayed(() -> {
            if (filterList == null || this.filterItems == null) {
                return;
            }
            int selectedIndex = filterAdapter.getItemPosition(position);
            // A relative pixel distance, so smoothScrollBy lands that index near the list's left
            // edge.
            int dist = computeScrollOffset(selectedIndex);
            filterList.smoothScrollBy(dist, 0);
            // The tab update is skipped when the index falls outside filterItems, while the scroll
            // above still runs.
            if (selectedIndex >= 0 && selectedIndex < filterItems.size()) {
                FilterItem item = filterItems.get(selectedIndex);
                int groupIndex = findGroupIndex(item);
                if (lastGroupIndex != groupIndex && groupScrollEnabled) {
                    setGroupScrollToPosition(groupIndex);
                    this.lastGroupIndex = groupIndex;
                }
            }
        }, 200);
    }

    /**
     * Also applied once in initView; later calls reach the adapter only if it exists.
     */
    public void setMode(EditMode mode) {
        this.mode = mode;
        if (filterAdapter != null) {
            filterAdapter.setMode(mode);
        }
    }

    public void setPayAdvanceClickListener(AdLoaderParams listener) {
        payAdvanceClickListener = listener;
    }

    /**
     * Records the sticker id and highlights the tab named like the sticker. A download starts only
     * when the item is not the current channel, has no local path and has no download running;
     * otherwise it is applied at once. The listener is always given index 0.
     */
    @Override
    public void onItemSelected(int index, EffectSticker item) {
        position = item.id;
        if (item.name != null) {
            highlightTab(item.name);
        }
        ChannelResolver manager = ChannelResolver.INSTANCE;
        // onlinefilter in download
        if (!item.equals(manager.getCurrentChannel()) && item.path == null &&
                manager.checkDownloading(item) == null) {
            // Marked loading before the download begins; onDownloaded clears it again.
            item.loading = true;
            manager.startDownload(item);
            // Each callback looks the sticker up again in ChannelResolver by getItemId and
            // refreshes the adapter, so progress shows on the list item.
            MultiActionTouchHandler handler = new MultiActionTouchHandler() {
                @Override
                public void onStart(AdSettings download) {
                    setStartTime(System.currentTimeMillis());
                    trackPage("cutout_edit_page");
                    EffectSticker sticker = ChannelResolver.INSTANCE.getSticker(getItemId());
                    if (sticker != null) {
                        sticker.progress = 0;
                        if (filterAdapter != null) {
                            filterAdapter.notifyDataChanged();
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {
                    EffectSticker sticker = ChannelResolver.INSTANCE.getSticker(getItemId());
                    if (sticker != null) {
                        sticker.progress = progress;
                        if (filterAdapter != null) {
                            filterAdapter.notifyDataChanged();
                        }
                    }
                }

                @Override
                public void onDownloaded(File configFile, File resourceFile) {
                    try {
                        // Loading is cleared and the resolver updated before the file checks, so
                        // even a failed download leaves the item no longer loading.
                        EffectSticker sticker = getSticker();
                        if (sticker != null) {
                            sticker.loading = false;
                            ChannelResolver.INSTANCE.updateSticker(sticker.id);
                        }
                        if (configFile.exists() && resourceFile.exists() && sticker != null) {
                            String jsonStr = FilesKt.readText(configFile, StandardCharsets.UTF_8);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // optInt yields 0 when the key is absent, so a missing protocol takes
                            // the else branch like 1; above 1 no path is set and only the list is
                            // redrawn.
                            int protocol = jsonObject.optInt("protocol");
                            if (protocol > 1) {
                                if (filterAdapter != null) {
                                    filterAdapter.notifyDataChanged();
                                }
                            } else {
                                sticker.path = resourceFile.getAbsolutePath();
                                if (filterAdapter != null) {
                                    // updateItem only if the user's last selection is still this
                                    // sticker; otherwise a plain redraw.
                                    if (position == sticker.id) {
                                        filterAdapter.updateItem(sticker);
                                    } else {
                                        filterAdapter.notifyDataChanged();
                                    }
                                }
                                // Applied automatically only when it is still the selection and
                                // this layout is visible.
                                if (filterClickListener != null && position == sticker.id && FilterListViewLayout.this.getVisibility() == VISIBLE) {
                                    setFilterSelected(position);
                                    filterClickListener.onItemSelected(0, sticker);
                                }
                            }
                        } else {
                            if (filterAdapter != null) {
                                filterAdapter.notifyDataChanged();
                            }
                            // Reached when either file is missing.
                            ToastHelper.show(getContext(), "filter error");
                        }
                    } catch (Exception e) {
                        // Read or JSON errors are printed and swallowed, leaving whatever state
                        // was set before the throw.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(AdSettings channel) {
                    super.onSuccess(channel);
                }

                @Override
                public void onFailure() {
                    // requestDownload resets progress and loading and shows the failure toast; it
                    // starts no new download.
                    requestDownload(getItemId());
                }
            };
            // Set before download so getSticker in onDownloaded returns this item.
            handler.setSticker(item);
            ChannelResolver.INSTANCE.download(getContext(), item, handler);
        } else {
            // Taken for stickers that are current, already local, or already downloading.
            if (filterAdapter != null) {
                filterAdapter.updateItem(item);
            }
            if (filterClickListener != null) {
                filterClickListener.onItemSelected(0, item);
            }
            setFilterSelected(position);
        }
    }

    /**
     * Resets the sticker's progress and loading flag and redraws; the failure toast is shown even
     * when the id is not found.
     */
    public final void requestDownload(int itemId) {
        EffectSticker sticker = ChannelResolver.INSTANCE.getSticker(itemId);
        if (sticker != null) {
            sticker.progress = 0;
            sticker.loading = false;
            ChannelResolver.INSTANCE.updateSticker(itemId);
            if (filterAdapter != null) {
                filterAdapter.notifyDataChanged();
            }
        }

        ToastHelper.show(getContext(), getContext().getString(BitmapLoader.store_download_fail));
    }

    /**
     * Replays the click stored by onItemClick through onItemSelected; does nothing if none was
     * stored.
     */
    public void retryPendingSelection() {
        if (pendingIndex != -1 && pendingItem != null) {
            onItemSelected(pendingIndex, pendingItem);
        }
    }

    /**
     * Shows LOADING, fetches in the background and sets the final state on the UI thread. An empty
     * result shows EMPTY without calling populateFilters, so tabs and items from an earlier load
     * stay in place; a faulted task sets loadFailed and ERROR.
     */
    public void loadFilters(StateLayout layoutView, final String filterSrc) {
        this.layoutView = layoutView;
        filterList.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        layoutView.setLayoutState(StateLayout.LayoutState.LOADING);
        // The continuation runs on UI_THREAD_EXECUTOR so all view changes happen on the main
        // thread.
        Task.callInBackground(() -> ChannelResolver.INSTANCE.fetchFilters(1)).continueWith(task -> {
            if (!task.isFaulted()) {
                loadFailed = false;
                Map<String, List<EffectSticker>> filterMap = task.getResult();
                if (filterMap.isEmpty()) {
                    layoutView.setLayoutState(StateLayout.LayoutState.EMPTY);
                } else {
                    layoutView.setLayoutState(StateLayout.LayoutState.CONTENT);
                    populateFilters(filterMap, filterSrc);
                }
            } else {
                loadFailed = true;
                layoutView.setLayoutState(StateLayout.LayoutState.ERROR);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Looks the label up and scrolls 100 ms later, on this view's message queue.
     */
    public final void scrollToTab(String group) {
        this.postDelayed(() -> {
            int position = findItemIndex(group);
            int dist = computeScrollOffset(position);
            this.filterList.smoothScrollBy(dist, 0);
        }, 100);
    }

    /**
     * Places item n at n times 72 dp plus 12 dp and subtracts the current scroll offset. At 2 px
     * per dp, index 3 sits at 432 + 24 = 456 px; with the list scrolled 200 px the result is 256
     * to the right, and it is negative when the target lies to the left.
     */
    public final int computeScrollOffset(int position) {
        return (int) ((float) position * DisplayUtils.dpToPx(72.0F))
                + DisplayUtils.dpToPx(12.0F)
                - this.filterList.computeHorizontalScrollOffset();
    }

    public void refreshFilters() {
        filterAdapter.refresh();
    }

    /**
     * Without a pay listener the click is applied directly; with one, it is stored for
     * retryPendingSelection and forwarded instead.
     */
    @Override
    public void onItemClick(int index, EffectSticker item) {
        if (this.payAdvanceClickListener == null) {
            onItemSelected(index, item);
        } else {
            this.pendingIndex = index;
            this.pendingItem = item;
            this.payAdvanceClickListener.onItemClick(index, item);
        }
    }

    /**
     * Rebuilds the state layout from stored data: the error flag wins over item count. Does
     * nothing before loadFilters has supplied layoutView.
     */
    public void updateLayoutState() {
        if (layoutView == null) {
            return;
        }

        if (loadFailed) {
            layoutView.setLayoutState(StateLayout.LayoutState.ERROR);
        } else if (filterItems == null || filterItems.size() == 0) {
            layoutView.setLayoutState(StateLayout.LayoutState.EMPTY);
        } else {
            layoutView.setLayoutState(StateLayout.LayoutState.CONTENT);
        }
    }

    /**
     * Walks group names from getChannelNames in that order, skipping names without a map entry, so
     * tab and item order follow that list. Each non-Original group takes the next color from
     * cut_filter_array, cycling; Original has its own color and does not advance. With three
     * colors and groups Original, A, B, C, D, A gets colors[0], B colors[1], C colors[2] and D
     * colors[0].
     */
    public final void populateFilters(Map<String, List<EffectSticker>> filterMap, String filterSrc) {
        EffectSticker defaultFilter = null;
        filterItems = new ArrayList<>();
        groupLayout.removeAllViews();
        filterGroupMap = filterMap;
        List<String> groups = ChannelResolver.INSTANCE.getChannelNames(1, false);
        int[] colors = getContext().getResources().getIntArray(ArrayRes.cut_filter_array);
        for (int i = 0, len = 0; i < groups.size(); i++) {
            String group = groups.get(i);
            List<EffectSticker> items = filterMap.get(group);
            if (items == null) {
                continue;
            }

            // Read for Original too, then replaced just below.
            int color = colors[len];
            if (group.equals("Original")) {
                color = getResources().getColor(ColorRes.cut_filter_original);
            } else {
                len++;
                if (len >= colors.length) {
                    len = 0;
                }
            }

            // The Original tab shows the localized string and stores it as its tag, which is why
            // highlightTab translates "Original".
            if (group.equals("Original")) {
                for (EffectSticker item : items) {
                    filterItems.add(new FilterItem(item.groupId, item, color));
                }
                group = getContext().getString(BitmapLoader.original);
            } else {
                // The default is the first item of the group whose raw name equals filterSrc.
                if (TextUtils.equals(group, filterSrc)) {
                    defaultFilter = items.get(0);
                }
                for (EffectSticker item : items) {
                    filterItems.add(new FilterItem(item.groupId, item, color));
                }
            }
            this.lastGroupIndex = len;
            // 添加组标签
            TextView label = new TextView(this.getContext());
            label.setText(group);
            label.setClickable(true);
            label.setOnClickListener(this);
            // onClick and highlightTab read this tag.
            label.setTag(group);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(app.common.util.AdSettings2.dpToPx(12), 0, app.common.util.AdSettings2.dpToPx(12), 0);
            groupLayout.addView(label);
        }

        // The adapter gets one flat list, grouped in tab order.
        filterAdapter.setItems(filterItems);
        // With no default the Original tab is highlighted and the list reset to its start;
        // otherwise the filterSrc tab is highlighted and its first item is selected 500 ms later,
        // which may start a download.
        if (defaultFilter == null) {
            highlightTab("Original");
            filterList.scrollToPosition(0);
        } else {
            EffectSticker selected = defaultFilter;
            highlightTab(filterSrc);
            // Select the default filter after a short delay
            this.postDelayed(() -> onItemSelected(0, selected), 500);
        }
    }

    /**
     * Returns the first index whose sticker name equals name, and 0 when not found, when the list
     * is null or when name is empty, so failed lookups scroll to the first item.
     */
    public int findItemIndex(String name) {
        if (filterItems != null && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < filterItems.size(); i++) {
                if (name.equals(filterItems.get(i).sticker.name)) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Counts groups in filterGroupMap iteration order, skipping null lists without counting them,
     * and returns the index of the first group holding a sticker with the same id. With groups X
     * holding ids 1 and 2 and Y holding id 5, id 5 gives 1. Returns 0 for null or unknown items.
     */
    public final int findGroupIndex(FilterItem item) {
        if (item == null) {
            return 0;
        }
        int i = 0;
        for (String group : filterGroupMap.keySet()) {
            List<EffectSticker> filterList = filterGroupMap.get(group);
            if (filterList == null) {
                continue;
            }
            for (EffectSticker filter : filterList) {
                if (filter.id == item.sticker.id) {
                    return i;
                }
            }
            i++;
        }
        return 0;
    }

    /**
     * Gives the tab whose tag matches the normal text color and every other tab the unavailable
     * color; "Original" is mapped to the localized label because tags store displayed text. Each
     * child is cast to TextView.
     */
    public final void highlightTab(String group) {
        for (int i = 0; i < groupLayout.getChildCount(); i++) {
            TextView label = (TextView) groupLayout.getChildAt(i);
            View child = groupLayout.getChildAt(i);
            String label1 = child.getTag().toString();
            if (label1.equals("Original".equals(group) ? getContext().getString(BitmapLoader.original) : group)) {
                label.setTextColor(getResources().getColor(ColorRes.common_normal_text_color));
            } else {
                label.setTextColor(getResources().getColor(ColorRes.common_unavailable_text_color));
            }
        }
    }

    /**
     * Clears the stored sticker id to 0 and resets the adapter.
     */
    public void resetPosition() {
        position = 0;
        filterAdapter.reset();
    }

    /**
     * The XML inflation constructor; initView sets up all views, so the view fields are non-null
     * once it returns.
     */
    public FilterListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public final void initView(Context context) {
        // Inflates into this layout, so the ids below are found among its own children.
        inflate(context, BasePage.filter_list_view, this);
        filterList = findViewById(ViewIds.filterList);
        tabLayout = findViewById(ViewIds.tab_layout);
        groupLayout = findViewById(ViewIds.groups);
        CustomLayoutManager manager = new CustomLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        filterList.setLayoutManager(manager);
        // This layout is passed twice, once for each of the two callback interfaces it implements.
        filterAdapter = new CacheWriter(this, this);
        filterAdapter.setMode(mode);
        filterList.setAdapter(filterAdapter);
        // The 12 dp spacing equals the 12 dp added in computeScrollOffset.
        filterList.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(12.0F)));
        filterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag, or the list coming to rest after a tab-driven scroll, lets list
                // scrolling drive the tabs again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    groupScrollEnabled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // The first visible item decides which group is current; -1 means nothing is
                    // visible, and the method returns.
                    int firstVisible = linearManager.findFirstVisibleItemPosition();
                    if (firstVisible < 0) {
                        return;
                    }
                    int groupIndex = findGroupIndex(filterItems.get(firstVisible));
                    // The tab strip moves only when the group has changed and tab syncing is
                    // allowed.
                    if (lastGroupIndex != groupIndex && groupScrollEnabled) {
                        setGroupScrollToPosition(groupIndex);
                        lastGroupIndex = groupIndex;
                    }
                }
            }
        });
    }
}
