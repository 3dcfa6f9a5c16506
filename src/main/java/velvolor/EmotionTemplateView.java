/*
 * A horizontal template picker keeps a row of group labels in a scroll view in step with a
 * RecyclerView of templates. loadTemplates fetches groups on a background Bolts task. On the UI
 * thread, rebuildGroups then flattens those groups into the templates list and adds one label per
 * group that still has templates. Scrolling the list highlights the label of the first visible
 * template's group, and tapping a label jumps the list to that group's first template. The shuffle
 * button and selectFirstAvailable pick a template and report it to the TipView listener. The
 * scrollSettled flag stops list scroll events from moving the labels during a programmatic jump,
 * and the postDelayed steps let the list lay out before offsets are measured.
 */
package velvolor;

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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.photo.edit.free.widget.CustomLayoutManager;
import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import core.adapter.common.CacheWriter;
import core.api.common.item.group.TemplateGroup;
import core.api.common.item.tracking.common.AdLoaderParams;
import core.main.common.common.DeviceUtils;
import common.core.base.util.StringDecoder;
import app.config2.FeatureFlags;
import core.main.common.feature.model.data.entity.item.ActionHandler;
import core.main.common.feature.response.TemplateResponse;
import core.main.common.feature.support.item.repo.entity.TemplateRepository;
import core.main.common.feature.ui.template.emotion.adapter.ItemCatalog;
import core.main.common.feature.ui.template.emotion.adapter.TipView;
import core.main.common.feature.ui.template.guide.GuideHelper;
import photo.editor.core.widget.ToastHelper;
import core.store.common.common.common.cache.entity.LockState;
import common.ui.core.util.DisplayUtils;

/**
 * Also serves as the click listener for every group label; the SeekBar callbacks have empty
 * bodies.
 */
public class EmotionTemplateView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public RecyclerView recyclerView;
    public ItemCatalog templateAdapter = null;
    public TipView templateSelectListener;
    /**
     * Groups from the last load; rebuildGroups removes filtered and empty groups from this list in
     * place.
     */
    public List<TemplateGroup> groups;
    /**
     * Flat list shown by the adapter and built by rebuildGroups; adapter positions are indices
     * into this list.
     */
    public List<ActionHandler> templates;
    public ActionHandler currentTemplate;
    public ExceptionLayout exceptionLayout;
    public TextView shuffleButton;

    /**
     * Counts shuffle tries; it is reset on each press and read by the background task.
     */
    public int shuffleCount = 0;

    public HorizontalScrollView groupScrollView;
    public LinearLayout groupContainer;
    /**
     * Index of the highlighted label, updated by highlightGroup and by the scroll listener.
     */
    public int selectedGroupIndex = 0;
    /**
     * True while list scrolling may move the group labels; it is false from a programmatic jump
     * until the user drags or the list goes idle.
     */
    public boolean scrollSettled = true;
    public String currentTemplateId;
    /**
     * Set when the last load failed or gave no groups; it hides the guide target and makes
     * updateLayoutState report ERROR.
     */
    public boolean noData = false;
    public boolean simplePlay = false;
    public CacheWriter cancelListener = null;
    public boolean emotionFilterEnabled = false;
    /**
     * Set by markNeedsInitialScroll; selectFirstAvailable does nothing until it is set, and
     * scrollToCurrentTemplate clears it once a usable template is shown.
     */
    public boolean needsInitialScroll = false;

    public EmotionTemplateView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // loadTemplates passes this id to TemplateRepository.load.
        currentTemplateId = StringDecoder.decode("");
        init(context);
    }

    public void setOnTemplateHandleListener(TipView templateSelectListener) {
        this.templateSelectListener = templateSelectListener;
    }

    public void setCancelListener(CacheWriter cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSimplePlay(boolean simplePlay) {
        this.simplePlay = simplePlay;
        // init also copies the stored flag into the adapter it creates.
        if(templateAdapter != null) {
            templateAdapter.setSimplePlay(simplePlay);
        }
    }

    public void setCurrentTemplate(ActionHandler currentTemplate) {
        this.currentTemplate = currentTemplate;
        if (currentTemplate != null) {
            currentTemplateId = currentTemplate.getId();
        } else {
            currentTemplateId = StringDecoder.decode("");
        }
        // Scrolls only if templates are already loaded; otherwise loadTemplates scrolls to this
        // template after loading.
        scrollToCurrentTemplate();
    }

    /**
     * Called once from the constructor; it inflates the layout and wires the shuffle button, the
     * list adapter and the scroll listener.
     */
    public final void init(final Context context) {
        LinearLayout.inflate(context, R.layout.a57, this);
        shuffleButton = findViewById(R.id.b39);
        recyclerView = findViewById(R.id.and);
        groupContainer = findViewById(R.id.tg);
        groupScrollView = findViewById(R.id.as7);
        shuffleButton.setOnClickListener((View view) -> {
            if (templateSelectListener != null) {
                // Shuffle works only when a listener is set and at least one template is loaded.
                if (templates != null && templates.size() >= 1) {
                    Random r = new Random();
                    shuffleCount = 0;
                    // pick a random template that is free or not locked, at most five tries
                    Task.callInBackground(() -> {
                        // Each try draws with replacement, so the same template can be drawn
                        // again; after five rejected tries the task returns -1.
                        while (shuffleCount < 5) {
                            shuffleCount++;
                            int index = r.nextInt(templates.size());
                            ActionHandler pre = templates.get(index);
                            // A template is rejected only when it is both paid and locked; free
                            // templates are accepted on the first draw.
                            if (!pre.isFree() && LockState.isLocked(pre.getId())) {
                                continue;
                            }
                            return index;
                        }
                        return -1;
                    }).continueWith((task) -> {
                        // Runs on the UI thread; a result of -1 makes setTemplatePosition show a
                        // toast instead of selecting anything.
                        setTemplatePosition((int) task.getResult());
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        });

        CustomLayoutManager templateLayoutManager = new CustomLayoutManager(context);
        templateLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(templateLayoutManager);
        // Item clicks arrive as adapter positions that index templates; paid templates get ad
        // loader params keyed by their id before they reach the listener.
        templateAdapter = new ItemCatalog(getContext(), position -> {
            if (templates != null && templateSelectListener != null) {
                ActionHandler template = templates.get(position);
                if(!template.isFree()) {
                    template.setLoaderParams(AdLoaderParams.create(template.getId()));
                }
                templateSelectListener.onTemplateSelected(template);
            }
            return null;
        });
        templateAdapter.setSimplePlay(simplePlay);
        recyclerView.setAdapter(templateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag or the list coming to rest turns label syncing back on after a
                // programmatic jump turned it off.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollSettled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The first visible item decides which group label is highlighted; -1 means no
                    // item is laid out yet.
                    int index = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (index < 0) return;
                    int group = getGroupIndex(templates.get(index));
                    // Labels follow user scrolling only; during a jump, setTemplatePosition or a
                    // label tap sets them instead.
                    if (selectedGroupIndex != group && scrollSettled) {
                        setGroupScrollToPosition(group);
                        selectedGroupIndex = group;
                    }
                }
            }
        });
    }

    /**
     * Must run on the UI thread after groups is set, since it replaces the label views and the
     * adapter data.
     */
    public final void rebuildGroups() {
        templates = new ArrayList<>();
        groupContainer.removeAllViews();
        Iterator<TemplateGroup> groupIterator = groups.iterator();
        List<Long> filterIds = getEmotionFilterIds();
        // Filtering applies only if at least one group id is in the filter list. Example: with
        // filter ids [5], groups 3 and 5 leave only group 5, while filter ids [7] match nothing
        // and every group is kept.
        boolean needEmotionFilter = false;
        if (emotionFilterEnabled && groups.size() > 0 && filterIds.size() > 0) {
            for (TemplateGroup group : groups) {
                if (filterIds.contains(group.getId())) {
                    needEmotionFilter = true;
                    break;
                }
            }
        }
        while (groupIterator.hasNext()) {
            TemplateGroup group = groupIterator.next();
            // Null groups and groups with a null template list are skipped and get no label.
            if (group == null || group.getTemplates() == null) continue;

            if (needEmotionFilter && !filterIds.contains(group.getId())) {
                // Iterator.remove edits groups itself, so later index lookups see only the kept
                // groups.
                groupIterator.remove();
                continue;
            }

            // type 3 templates are dropped; type 4 ones keep their group but are not listed
            List<ActionHandler> tpls = new ArrayList<>();
            for (ActionHandler tmp : group.getTemplates()) {
                if (tmp.getType() != 3) {
                    tpls.add(tmp);
                }
            }

            // Example: for a group whose templates have types 1, 4 and 3, tpls keeps types 1 and
            // 4, the group gets a label, and only the type 1 template is added to the list. A
            // group holding only type 3 templates is removed.
            if (tpls.size() > 0) {
                for (ActionHandler tmp : tpls) {
                    if (tmp.getType() != 4) {
                        templates.add(tmp);
                    }
                }
                TextView labelText = new TextView(getContext());
                labelText.setText(group.getName());
                labelText.setClickable(true);
                labelText.setOnClickListener(this);
                // The group name is the tag that onClick and highlightGroup match on; if two
                // groups share a name, a tap jumps to the first of them.
                labelText.setTag(group.getName());
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                labelText.setPadding(DisplayUtils.dpToPx(12), 0, DisplayUtils.dpToPx(12), 0);
                groupContainer.addView(labelText);
            } else {
                groupIterator.remove();
            }
        }
        // Gives the new labels their colours; a label is highlighted here only if its name equals
        // the decoded tag.
        highlightGroup(StringDecoder.decode(""));
        templateAdapter.setData(templates);
        // Starts the new list at its first item; callers scroll to a chosen template afterwards.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Reads filter ids from a feature flag string. An empty value, or any part that is not a
     * number, gives an empty list, which turns filtering off. Example: the value 12 gives [12]; a
     * value containing the decoded separator is split on it, and empty parts are ignored.
     */
    private List<Long> getEmotionFilterIds() {
        // Trimming first makes a value of only spaces count as empty.
        String filterValue = FeatureFlags.getNameValue().trim();
        if (TextUtils.isEmpty(filterValue)) {
            return new ArrayList<>();
        }
        try {
            List<Long> ids = new ArrayList<>();
            if (filterValue.contains(StringDecoder.decode(""))) {
                String[] parts = filterValue.split(StringDecoder.decode(""));
                for (String part : parts) {
                    if (!TextUtils.isEmpty(part)) {
                        ids.add(Long.parseLong(part.trim()));
                    }
                }
            } else {
                ids.add(Long.parseLong(filterValue));
            }
            return ids;
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Highlights the label at position and scrolls the label row so that label starts at the left
     * edge, by summing the widths of the labels before it. Example: with labels 80, 100 and 60 px
     * wide, position 2 scrolls to x = 180. A position at or past the label count is ignored. A
     * position of -1 leaves every label in the normal colour and scrolls to 0.
     */
    private void setGroupScrollToPosition(int position) {
        if(groupContainer == null || groupContainer.getChildCount() <= position) return;
        String tag = null;
        if (position >= 0) {
            tag = groups.get(position).getName();
        }
        highlightGroup(tag);
        int scrollX = 0;
        for (int i = 0; i < position; i++) {
            scrollX += groupContainer.getChildAt(i).getWidth();
        }
        groupScrollView.scrollTo(scrollX, 0);
    }

    /**
     * A null tag matches no label. When several labels match, the last match becomes
     * selectedGroupIndex.
     */
    public final void highlightGroup(String groupTag) {
        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            String itemTag = groupContainer.getChildAt(i).getTag().toString();
            TextView labelText = (TextView) groupContainer.getChildAt(i);
            if (itemTag.equals(groupTag)) {
                labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.cg));
                selectedGroupIndex = i;
            } else {
                labelText.setTextColor(ContextCompat.getColor(getContext(), R.color.de));
            }
        }
    }

    /**
     * Finds the first group whose template list holds a template with the same id, including type
     * 3 and 4 templates. It returns -1 when the template or groups is null, and 0 when no group
     * holds the template, so an unmatched template maps to the first group.
     */
    public final int getGroupIndex(ActionHandler template) {
        if (template == null || groups == null) return -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null) continue;
            List<ActionHandler> tpls = groups.get(i).getTemplates();
            if (tpls == null || tpls.size() == 0) continue;
            for (ActionHandler tmp : tpls) {
                if (tmp.getId().equals(template.getId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Jumps the list to the group's first listed template. After 200 ms, once layout has run, it
     * smooth-scrolls by the remaining offset so that template reaches the left edge.
     */
    public final void selectTemplateById(String tag) {
        final int index = getTemplateIndexById(tag);
        recyclerView.scrollToPosition(index);
        postDelayed(() -> {
            int x = getScrollOffset(index);
            recyclerView.smoothScrollBy(x, 0);
        }, 200);
    }

    /**
     * Picks the first template that is free, or the very first template whenever
     * DeviceUtils.isUnlocked returns true.
     */
    public final void selectFirstAvailable() {
        if (!needsInitialScroll) return;
        if (templates == null) return;
        int index = -1;
        ActionHandler template = null;
        for (int i = 0; i < templates.size(); i++) {
            ActionHandler item = templates.get(i);
            if (item.isFree() || DeviceUtils.isUnlocked()) {
                template = item;
                index = i;
                break;
            }
        }
        if (template != null && index > -1) {
            setTemplatePosition(index);
        }
    }

    /**
     * Reports the template to the listener at once, which must be set because it is called without
     * a null check. The list then moves in two delayed steps: after 100 ms a jump and selection
     * highlight, then after another 200 ms a smooth scroll and the label update. An out-of-range
     * position, including -1 from a failed shuffle, only shows a toast.
     */
    private void setTemplatePosition(int position) {
        boolean valid = position >= 0 && position < templates.size();
        if (!valid) {
            ToastHelper.show(getContext(), R.string.ajg);
            return;
        }
        ActionHandler t = templates.get(position);
        if (!t.isFree()) {
            t.setLoaderParams(AdLoaderParams.create(t.getId()));
        }
        templateSelectListener.onTemplateSelected(t);
        final long s = System.currentTimeMillis();
        postDelayed(() -> {
            // Keeps onScrolled from changing the labels during the jump; the next drag or idle
            // state turns syncing back on.
            scrollSettled = false;
            recyclerView.scrollToPosition(position);
            templateAdapter.setSelectedPosition(position);
            int index = getGroupIndex(t);
            postDelayed(() -> {
                long e1 = System.currentTimeMillis();
                int pos = getScrollOffset(position);
                long e2 = System.currentTimeMillis();
                recyclerView.smoothScrollBy(pos, 0);
                long e3 = System.currentTimeMillis();
                setGroupScrollToPosition(index);
                long e4 = System.currentTimeMillis();
            }, 200);
            long e = System.currentTimeMillis();
        }, 100);
    }

    /**
     * Distance to scroll so the item at position reaches the list's left edge, taking dp2px of 72
     * as each item's width. Example: if that gives 216 px, position 4 lies at 864 px, and with the
     * list already scrolled 300 px the result is 564.
     */
    public final int getScrollOffset(int position) {
        return (int) (position * app.camera.core.base.DisplayUtils.dp2px(getContext(), 72.F)) - recyclerView.computeHorizontalScrollOffset();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Turns off label syncing first so that scroll events from the jump do not override the tapped
     * label's highlight.
     */
    @Override
    public void onClick(View view) {
        scrollSettled = false;
        String tag = view.getTag().toString();
        highlightGroup(tag);
        selectTemplateById(tag);
    }

    public void setEmotion(boolean emotion) {
        this.emotionFilterEnabled = emotion;
    }

    /**
     * setExceptionLayout must be called first, since the loading state is set without a null
     * check. Any exception from the repository becomes a null response, which the continuation
     * treats like an empty result.
     */
    public void loadTemplates() {
        this.exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.LOADING);
        Task.callInBackground(new Callable<TemplateResponse>() {
            @Override
            public TemplateResponse call() throws Exception {
                try {
                    return TemplateRepository.load(currentTemplateId);
                } catch (Exception e) {
                    return null;
                }
            }
        }).continueWith(new Continuation<TemplateResponse, Void>() {
            @Override
            public Void then(Task<TemplateResponse> task) throws Exception {
                // A cancelled or faulted task is shown as empty and hides the view.
                if (!task.isCancelled() && !task.isFaulted()) {
                    TemplateResponse response = task.getResult();
                    groups = response != null ? response.getGroups() : null;
                    templates = new ArrayList<>();
                    if (getDataCount() == 0) {
                        noData = true;
                        if (exceptionLayout != null) {
                            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                        }
                        setVisibility(GONE);
                    } else {
                        setVisibility(VISIBLE);
                        shuffleButton.setVisibility(VISIBLE);

                        if (exceptionLayout != null) {
                            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.SUCCESS);
                        }

                        rebuildGroups();

                        templateAdapter.setData(templates);
                        // With no current template, a template is picked only if
                        // markNeedsInitialScroll was called; otherwise the list scrolls to and
                        // highlights the current template.
                        if (currentTemplate == null) {
                            selectFirstAvailable();
                        } else {
                            scrollToCurrentTemplate();
                        }
                    }
                } else {
                    noData = true;
                    exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
                    setVisibility(GONE);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The guide is anchored to the list only when the last load had data.
     */
    @Nullable
    public RecyclerView getGuideTargetView() {
        if (noData) {
            return null;
        }
        return recyclerView;
    }

    /**
     * Looks up the index and group in the background, then jumps and highlights on the UI thread.
     * After 200 ms it smooth-scrolls and syncs the labels. A null or unlisted current template
     * gives index -1, and group -1 for null or 0 when not found.
     */
    public final void scrollToCurrentTemplate() {
        if (templates != null && templates.size() > 0) {
            Task.callInBackground(() -> {
                // find the current template's index and its group index
                int logicIndex = -1;
                if (currentTemplate != null) {
                    for (int i=0; i<templates.size(); i++) {
                        ActionHandler tpl = templates.get(i);
                        // Matched here with equals, whereas getGroupIndex compares ids.
                        if (currentTemplate.equals(tpl)) {
                            logicIndex = i;
                            break;
                        }
                    }
                }
                int groupIndex = getGroupIndex(currentTemplate);
                return new Integer[] {logicIndex, groupIndex};
            }).continueWith(task -> {
                Integer[] data = task.getResult();
                if (data.length < 2) return null;
                recyclerView.scrollToPosition(data[0]);
                templateAdapter.setSelectedPosition(data[0]);
                postDelayed(() -> {
                    int pos = getScrollOffset(data[0]);
                    recyclerView.smoothScrollBy(pos, 0);
                    setGroupScrollToPosition(data[1]);
                    // The initial-scroll request is cleared only when isUnlocked returns true or
                    // the current template is free; otherwise selectFirstAvailable can still pick
                    // a template later.
                    boolean valid = DeviceUtils.isUnlocked() || (currentTemplate != null && currentTemplate.isFree());
                    if (needsInitialScroll && valid) {
                        needsInitialScroll = false;
                    }

                    // The listener is cleared after the first attempt whether or not the guide was
                    // shown, so the guide is requested at most once per listener.
                    if (cancelListener != null) {
                        RecyclerView g = getGuideTargetView();
                        if (g != null) {
                            GuideHelper.showGuide(getContext(), g, null, cancelListener, 256, 0);
                        }
                        cancelListener = null;
                    }
                }, 200);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Counts groups, not templates. loadTemplates calls this before rebuildGroups removes empty
     * groups, so a response whose groups are all empty still counts as data.
     */
    public int getDataCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setExceptionLayout(ExceptionLayout exceptionLayout) {
        this.exceptionLayout = exceptionLayout;
    }

    public void markNeedsInitialScroll() {
        this.needsInitialScroll = true;
    }

    /**
     * noData gives ERROR here, although loadTemplates shows EMPTY for the same case; a loaded view
     * with no listed templates gives EMPTY.
     */
    public void updateLayoutState() {
        if (exceptionLayout == null) return;

        if (noData) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.ERROR);
        } else if (templates == null || templates.size() == 0) {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
        } else {
            exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.SUCCESS);
        }
    }

    /**
     * Maps a group name to the list index of that group's first template that is neither null nor
     * type 3. It returns 0 when the name is empty or unknown, when the group has no such template,
     * or when that template is type 4 and so not in the list.
     */
    public int getTemplateIndexById(String id) {
        if (groups == null || templates == null || TextUtils.isEmpty(id)) return 0;
        int index = 0;
        ActionHandler tpl = null;
        find_group:
        for (int i = 0; i < groups.size(); i++) {
            // Only the first group with this name is searched; the labelled break ends the group
            // loop as soon as a template is found.
            if (id.equals(groups.get(i).getName())) {
                List<ActionHandler> children = groups.get(i).getTemplates();
                if (children == null || children.size() < 1) return 0;
                for (ActionHandler tmp : children) {
                    if (tmp != null && tmp.getType() != 3) {
                        tpl = tmp;
                        break find_group;
                    }
                }
                // Reached when every template of the named group is null or type 3.
                break;
            }
        }

        if (tpl == null) return 0;
        for (int i = 0; i < templates.size(); i++) {
            ActionHandler t = templates.get(i);
            if (tpl.getId().equals(t.getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public ActionHandler getCurrentTemplate() {
        return currentTemplate;
    }

    static {
        StringDecoder.decode("");
    }
}
