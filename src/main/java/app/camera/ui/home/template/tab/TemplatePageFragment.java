/*
 * Shows one template category as a vertical ViewPager2 built in code, with no layout file. refresh
 * looks up the category by the id in the arguments through the ActionHandler singleton, fills the
 * template list, rebinds the pages, queues their previews for caching and selects a page. The
 * adapter records which VideoPlayerHolder is bound at each position, so select can pause the old
 * page's preview and start the new one. onPause and a lost visibility hint pause the preview, and
 * onResume resumes it. The shown flag lets a refresh that comes before the view exists be replayed
 * in onViewCreated.
 */
package app.camera.ui.home.template.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.image.core.template.BaseActivity;
import app.ai.image.template.ImageTemplate;
import app.ai.image.template.player.model.CacheRequest;
import app.ai.image.template.player.video.EmptyResult;
import app.camera.ui.home.template.ActionHandler;
import app.media.ui.feature.template.video.VideoPlayerHolder;

/**
 * One category of the template screen: its templates one a page (swiped up and down), each a
 * {@link VideoPlayerHolder} whose preview plays while its page is on screen; the category's previews are
 * preloaded into the video cache.
 */
public final class TemplatePageFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Argument keys written by Companion.createArgs and read by refresh.
     */
    private static final String ARG_ID = "category_id";
    private static final String ARG_TITLE = "category_title";

    private final List<ImageTemplate> templates = new ArrayList<>();
    /**
     * Maps each bound position to its holder; a page that is not bound yet has no entry.
     */
    private final Map<Integer, VideoPlayerHolder> holders = new HashMap<>();
    private ViewPager2 pager;
    /**
     * Position of the selected page; select compares against it to decide what to pause.
     */
    private int current;
    /**
     * Set by the first refresh; it makes onViewCreated repeat that refresh and gates playback in
     * onResume and onBindViewHolder.
     */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Skips a position that is already current, so re-selecting the same page does not
                // restart its preview.
                if (position != current) {
                    select(position);
                }
            }
        });
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shown) {
            refresh();
        }
    }

    /** Shows this category: its templates, the current one playing. */
    public void refresh() {
        shown = true;
        // With no view yet or no arguments nothing is shown; shown is already set, so
        // onViewCreated calls this again.
        if (pager == null || getArguments() == null) {
            return;
        }
        BaseActivity category = ActionHandler.INSTANCE.get().getCategory(getArguments().getInt(ARG_ID));
        templates.clear();
        // An unknown id or a category with no templates leaves the list empty, which gives zero
        // pages.
        if (category != null && category.getVideoTemplateVos() != null) {
            templates.addAll(category.getVideoTemplateVos());
        }
        pager.getAdapter().notifyDataSetChanged();
        // Each template's description, the same string playVideo takes, is queued for caching
        // along with the category title.
        List<CacheRequest> preload = new ArrayList<>();
        for (ImageTemplate template : templates) {
            preload.add(new CacheRequest(template.getDescription(), getArguments().getString(ARG_TITLE)));
        }
        EmptyResult.enqueue(preload);
        // Keeps the previous position but clamps it to the new list: current 5 with 3 templates
        // selects 2, and an empty list gives 0.
        select(Math.min(current, Math.max(templates.size() - 1, 0)));
    }

    /** Shows the template of the id, if this category has it. */
    public void showTemplate(String templateId) {
        // A linear search on each template's key; no match leaves the page as it is.
        for (int i = 0; i < templates.size(); i++) {
            if (app.media.ui.feature.template.ActionHandler.keyOf(templates.get(i)).equals(templateId)) {
                pager.setCurrentItem(i, false);
                select(i);
                return;
            }
        }
    }

    private void select(int position) {
        VideoPlayerHolder old = holders.get(current);
        // Pauses the previous preview only when the selection actually moves.
        if (old != null && current != position) {
            old.togglePlayback(false);
        }
        current = position;
        // With no templates the position is stored, but nothing is handed on or played.
        if (templates.isEmpty()) {
            return;
        }
        // Hands the list and position to the shared template handler; its callback lets the
        // handler scroll this pager smoothly to another index.
        app.media.ui.feature.template.ActionHandler.Companion.getInstance().setTemplates(templates, position,
                index -> pager.setCurrentItem(index, true));
        VideoPlayerHolder holder = holders.get(position);
        // A page that is not bound yet has no holder; onBindViewHolder starts its preview when it
        // binds at the current position.
        if (holder != null) {
            holder.notifyAdapter();
            holder.playVideo(templates.get(position).getDescription(), position);
        }
    }

    /** Pauses the playing preview. */
    public void pause() {
        VideoPlayerHolder holder = holders.get(current);
        if (holder != null) {
            holder.togglePlayback(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding is handled here; playback comes back through onResume or select.
        if (!isVisibleToUser) {
            pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerHolder holder = holders.get(current);
        // Resumes only after refresh has run and while the fragment is visible to the user.
        if (shown && getUserVisibleHint() && holder != null) {
            holder.togglePlayback(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holders belong to the destroyed pager's views, so both are dropped; refresh returns
        // early until a new view is created.
        holders.clear();
        pager = null;
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoPlayerHolder holder = new VideoPlayerHolder(LayoutInflater.from(parent.getContext()), parent);
            // When the holder's click listener fires, the hosting activity finishes.
            holder.setClickListener(() -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return kotlin.Unit.INSTANCE;
            });
            RecyclerView.ViewHolder page = new RecyclerView.ViewHolder(holder.getRootView()) {
            };
            // The tag carries the VideoPlayerHolder so onBindViewHolder can recover it from a
            // recycled view.
            page.itemView.setTag(holder);
            return page;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder page, int position) {
            VideoPlayerHolder holder = (VideoPlayerHolder) page.itemView.getTag();
            // A recycled holder may still be mapped to its old position; removing that mapping
            // first keeps each holder under one position.
            holders.values().remove(holder);
            holders.put(position, holder);
            holder.bindTemplate(templates.get(position), position);
            // Covers a current page that binds after select has already run.
            if (position == current && shown && getUserVisibleHint()) {
                holder.notifyAdapter();
                holder.playVideo(templates.get(position).getDescription(), position);
            }
        }

        @Override
        public int getItemCount() {
            return templates.size();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the arguments refresh needs; a fragment without them shows nothing.
         */
        public Bundle createArgs(int id, String title) {
            Bundle args = new Bundle();
            args.putInt(ARG_ID, id);
            args.putString(ARG_TITLE, title);
            return args;
        }
    }
}
