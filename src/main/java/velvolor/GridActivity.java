/*
 * Shows the image URLs returned by the image loader provider in a two-column grid, or an
 * empty-state panel whose button opens the provider's launcher when that list is empty.
 * onCreateView inflates an ActivityProductListBinding, and onCreate takes a binding of that type
 * and wires its views: status-bar padding, layout manager, the chosen branch and the back button.
 * Companion.startActivity opens this screen with an explicit Intent, and the back button in either
 * branch calls finish.
 */
package velvolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ActionHandler;
import app.camera.ImageLoaderProvider;
import app.camera.databinding.ActivityProductListBinding;
import app.gallery.list.ProductAdapter;

import common.display.size.unit.BitmapLoader;
import common.ui.ext.view.ViewClicks;
import common.ui.ext.window.ClearTouchHandler;
import common.util.text.codec.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Activity showing the loaded image URLs in a two-column grid,
 * or an empty state when there are none.
 */
public final class GridActivity extends ActionHandler<ActivityProductListBinding> {

    /**
     * Static holder for startActivity. The null argument goes to the marker constructor, which
     * only calls the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    /* ________________________________ View ________________________________ */

    @Override
    public ActivityProductListBinding onCreateView(LayoutInflater inflater) {
        // Throws at once if inflater is null, before any inflation happens.
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ActivityProductListBinding binding = ActivityProductListBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    /* ________________________________ Lifecycle ________________________________ */

    @Override
    public void onCreate(ActivityProductListBinding binding, Bundle savedInstanceState) {
        // The rest of onCreate dereferences binding freely, so a null is rejected here.
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));

        // ClearTouchHandler is set up on this activity before the status bar height is read for
        // the padding below.
        ClearTouchHandler.register(this);
        ClearTouchHandler.applyWindowFlags(this);

        // Apply system bar compensation
        ViewGroup root = binding.getRoot();
        int statusBarHeight = ClearTouchHandler.getStatusBarHeight(this);
        // Only the top padding is replaced, by the status bar height, so content starts below the
        // bar; for example, a 72 px bar gives 72 px top padding whatever the layout declared,
        // while left, right and bottom keep their values.
        root.setPadding(root.getPaddingLeft(), statusBarHeight,
                root.getPaddingRight(), root.getPaddingBottom());

        // Setup RecyclerView
        binding.recyclerContent.setLayoutManager(new GridLayoutManager(this, 2));

        // Load image URLs and display; show empty state if none available
        List<String> imageUrls = ImageLoaderProvider.companion.getInstance().loadImageUrls(this);
        // An empty list hides the grid (8 is View.GONE) and shows the empty panel (0 is
        // View.VISIBLE); the else branch swaps both.
        if (imageUrls.isEmpty()) {
            binding.recyclerContent.setVisibility(8);
            binding.llEmpty.setVisibility(0);
            AppCompatImageView ivMake = binding.ivMake;
            Intrinsics.checkNotNullExpressionValue(ivMake, StringDecoder.decode(""));

            // Empty-state button: hands off to the provider's launcher
            final class EmptyRetryListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }

                public final void onClick(View view) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    // Each tap fetches the provider instance again and builds a new launcher bound
                    // to this activity before launching it.
                    ImageLoaderProvider.companion.getInstance()
                            .createLauncher(GridActivity.this).launch(GridActivity.this);
                }

                public EmptyRetryListener() {
                    // Arity 1 matches the single View argument that invoke expects.
                    super(1);
                }
            }
            ViewClicks.setDebounceClick(ivMake, 0L, new EmptyRetryListener(), 1, null);
        } else {
            binding.recyclerContent.setVisibility(0);
            binding.llEmpty.setVisibility(8);
            // A fresh adapter is made on each onCreate, so the list is loaded once per creation
            // and not refreshed later.
            ProductAdapter adapter = new ProductAdapter();

            // Handle item clicks
            adapter.setItemClickListener(ItemClickHandler.INSTANCE);

            // Populate adapter with URLs and set on RecyclerView
            adapter.getImageUrls().addAll(imageUrls);
            // URLs are added before the adapter is attached, so the first layout already sees the
            // full list.
            binding.recyclerContent.setAdapter(adapter);

            // Add spacing between grid items
            binding.recyclerContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                           RecyclerView.State state) {
                    Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
                    Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
                    super.getItemOffsets(outRect, view, parent, state);
                    // With two columns, even positions (0, 2, 4…) are the left column and get a 6
                    // dp right offset that separates the columns.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = BitmapLoader.dp(6.0f);
                    } else {
                        int i = outRect.left;
                        BitmapLoader.dp(6.0f);
                    }
                    // Every item gets a 12 dp top offset, which spaces rows, including the first
                    // one.
                    outRect.top = BitmapLoader.dp(12.0f);
                }
            });
        }

        // Back button — close activity
        ImageView imgBack = binding.imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, StringDecoder.decode(""));

        // Same adapter shape as the empty-state listener, but a tap finishes this activity.
        final class CloseListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                GridActivity.this.finish();
            }

            public CloseListener() {
                super(1);
            }
        }
        ViewClicks.setDebounceClick(imgBack, 0L, new CloseListener(), 1, null);
    }

    /* ════════════════════════════════ Companion ════════════════════════════════ */

    public static final class Companion {
        public Companion() {}

        /* ____________ Navigation ____________ */

        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            // Explicit Intent naming GridActivity, started from whatever context the caller
            // supplies.
            context.startActivity(new Intent(context, GridActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
