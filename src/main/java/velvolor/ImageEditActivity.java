/*
 * Runs the photo-editing screen. onCreate reads the launch extras and takes one of three paths: it
 * loads a category image and initializes the page after a 500 ms coroutine delay, or it downloads
 * material by uri and id behind a loading dialog and then initializes, or it closes the page.
 * Initializing connects the CacheWriter presenter to the canvas and original-image views, builds
 * the category tab adapter, binds the click handlers and loads categories through CategoryLoader.
 * The loaded categories set the ExceptionLayout state and fill a ViewPager of category fragments,
 * filtered to the ViewModel's home category ids. Static helpers that take the activity forward to
 * instance methods, and the inner click and coroutine classes call through them.
 */
package velvolor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import common.core.base.util.StringDecoder;
import lib.config.build.BuildFlags;
import lib.core.app.AppContextHolder;
import photo.editor.app.common.ColorMixer;
import photo.editor.app.common.dialog.ClearTouchHandler;
import photo.editor.app.common.edit.CacheWriter;
import photo.editor.app.common.edit.CategoryFragment;
import photo.editor.app.common.edit.CategoryPagerAdapter;
import photo.editor.app.common.edit.ItemCatalog;
import photo.editor.app.common.edit.TipView;
import photo.editor.app.common.home.HomeNavigator;
import photo.editor.app.common.material.data.bean.CategoryBean;
import photo.editor.app.common.material.data.loader.callback.LoadCallback;
import photo.editor.app.common.material.data.loader.model.CategoryLoader;
import photo.editor.app.common.material.data.loader.model.FilterItem;
import photo.editor.app.common.material.data.state.LoadError;
import photo.editor.app.common.popup.BaseDialogFragment;
import photo.editor.app.common.popup.EffectSticker;
import photo.editor.app.common.router.PageRouter;
import photo.editor.app.common.stats.AdSettings2;
import photo.editor.app.config.ExitConfig;
import photo.editor.app.toast.ToastHelper;
import photo.editor.app.ui.BaseActivity;
import photo.extensions.view.ClickExt;
import photo.picker.core.api.config.OnPickResultListener;
import photo.picker.core.api.config.PickerConfig;
import photo.picker.core.impl.engine.AppStringProvider;
import photo.picker.core.impl.engine.ImageLoaderEngine;
import photo.picker.core.impl.route.RouteExtra;
import photo.statusbar.core.StatusBarHelper;
import shared.util.core.NetworkUtils;

/**
 * Activity handling image editing functionality.
 */

public final class ImageEditActivity extends BaseActivity implements ExceptionLayout.OnReloadListener, OnPickResultListener {
    /**
     * Log tag for the debug-only Log calls below.
     */
    public static final String TAG = StringDecoder.decode("");
    /**
     * Passed as the second argument of the system-back click log and as the first argument of the
     * page-show log in initViews.
     */
    public static final String CONTENT_TYPE = StringDecoder.decode("");
    /**
     * Every Log call in this class is gated by this flag, either directly or through isDebug().
     */
    public static final boolean DEBUG = BuildFlags.DEBUG;

    // ViewModel for managing categories and data
    public ItemCatalog viewModel;
    
    // Loading dialog for long operations
    public ClearTouchHandler loadingDialog;

    // Confirmation dialog for leaving page
    public EffectSticker selectDialog;
    
    // Category adapter for displaying category list
    public TipView categoryAdapter;
    
    // Main page presenter
    public final CacheWriter presenter = new CacheWriter();
    
    // Coroutine scope for async operations, created on first use
    public final Lazy scopeLazy = LazyKt.lazy(() -> CoroutineScopeKt.MainScope());

    /**
     * System back button handler
     */
    @Override
    public void onBackPressed() {
        // Track back button click
        AdSettings2.logClick(StringDecoder.decode(""), CONTENT_TYPE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        // The click is logged first in every case, and then handleBack chooses between the
        // confirmation dialog and the default back behaviour.
        handleBack();
    }

    /**
     * Layout resource id this activity reports to BaseActivity through the override.
     */
    @Override
    public int getLayoutId() {
        return com.telsalix.cameraorpcts.R.layout.an;
    }

    /**
     * The category extra takes priority. The uri path is used only when there is no category, the
     * uri is non-empty and the id is above zero. Every other combination shows a toast and closes
     * the page. For example, an empty category with uri "x" and id 0 closes the page, because 0
     * fails the id > 0 test.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set status bar color
        setStatusBarColor(ContextCompat.getColor(this, com.telsalix.cameraorpcts.R.color.ca));
        
        // Initialize ViewModel
        viewModel = new ViewModelProvider(ImageEditActivity.this).get(ItemCatalog.class);
        
        // Empty strings and -1 are the defaults, so any missing extra falls through both tests to
        // the closing branch.
        String uriStr = "";
        String category = "";
        int id = -1;
        
        Intent intent = getIntent();
            if (intent != null) {
                String tmp;
                tmp = intent.getStringExtra(StringDecoder.decode(""));
                if (tmp != null) category = tmp;
                
                String uriStrTmp = intent.getStringExtra(StringDecoder.decode(""));
                if (uriStrTmp != null) uriStr = uriStrTmp;

                // getIntExtra returns -1 when the extra is absent, and -1 fails the id > 0 check
                // below.
                id = intent.getIntExtra(StringDecoder.decode(""), -1);
            }
        
        // Validate and load content
        if (!category.isEmpty()) {
            // Load content for specific category, then initialize the page after a short delay
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            // The category path loads with the flag false. The downloaded-material path below
            // loads with true.
            viewModel.loadImage(category, false);
            CoroutineScope scope = getCoroutineScope();
            // The task waits 500 ms and then calls initPage. If onDestroy cancels the scope first,
            // the delay throws a cancellation and initPage is never reached.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInitTask(null));
        } else if (!uriStr.isEmpty() && id > 0) {
            // Load material from uri, then initialize the page
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            // The dialog stays up until the callback runs. On success hideLoading removes it. On
            // failure closePage removes it.
            showLoadingDialog();
            // invoke casts its argument to String before forwarding it, so the ViewModel must
            // deliver a String path.
            viewModel.downloadMaterial(uriStr, id, new Function1() {
                @Override
                public Object invoke(Object p1) {
                    onResult((String) p1);
                    return Unit.INSTANCE;
                }

                public void onResult(String materialPath) {
                    // An empty path means the download produced nothing. The page shows a toast
                    // and closes instead of initializing.
                    if (materialPath.length() == 0) {
                        showCategoryToast(ImageEditActivity.this, StringDecoder.decode(""));
                        closeOnError(ImageEditActivity.this);
                        return;
                    }
                    
                    // The steps run in order: dismiss the loading dialog, load the downloaded file
                    // with the flag true, then run the full view initialization.
                    hideLoading(ImageEditActivity.this);
                    getViewModel(ImageEditActivity.this).loadImage(materialPath, true);
                    initPage(ImageEditActivity.this);
                }
            });
        } else {
            // No valid parameters - close page
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            showToast(StringDecoder.decode(""));
            closePage();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the presenter before cancelling the scope. Cancelling stops a DelayedInitTask
        // that is still waiting.
        presenter.release();
        // getCoroutineScope is lazy, so if no scope was ever created this call creates a MainScope
        // only to cancel it.
        CoroutineScopeKt.cancel(getCoroutineScope(), null);
    }

    /**
     * Status and navigation bars both receive the same ColorMixer mix of BACKGROUND and OVERLAY.
     * apply() is called last, after all values are set on the helper.
     */
    @Override
    public void setupChildViews() {
        StatusBarHelper manager = StatusBarHelper.with(this);
        manager.statusBarColor(ColorMixer.mix(ColorMixer.Colors.BACKGROUND, ColorMixer.Colors.OVERLAY));
        manager.navigationBarColor(ColorMixer.mix(ColorMixer.Colors.BACKGROUND, ColorMixer.Colors.OVERLAY));
        manager.barBackgroundColorRes(org.lorvaria.mediation.ssp.R.color.white);
        manager.apply();
    }

    /**
     * Show confirmation dialog when leaving page
     */
    public final void showSelectDialog() {
        // dismissSelectDialog always leaves the field null, so the check below always passes and
        // every call replaces any shown dialog with a new one.
        dismissSelectDialog();
        if (selectDialog == null) {
            // Create confirmation dialog
            final EffectSticker selectDialog = EffectSticker.Companion.newInstance(getString(com.telsalix.cameraorpcts.R.string.ss), getString(com.telsalix.cameraorpcts.R.string.sr), getString(com.telsalix.cameraorpcts.R.string.sq), getString(com.telsalix.cameraorpcts.R.string.sp));
            
            // Display dialog
            selectDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));

            // Confirming closes the page
            selectDialog.setOnConfirmClick(view -> onCloseClick(this, view));
            
            // Stored so dismissSelectDialog and closePage can find and dismiss the dialog later.
            this.selectDialog = selectDialog;
        }
    }

    /**
     * Get current category count from adapter
     * @return Number of categories
     */
    public final int getCategoryCount() {
        // ensureAdapter runs the whole initViews sequence when the adapter is still null, so this
        // getter can log a page view and start a category load.
        ensureAdapter();
        return categoryAdapter.getDataCount();
    }

    /**
     * Open the image picker to choose a picture
     */
    public final void loadCategories() {
        // Configures a single-pick image picker and starts it. The result comes back to
        // onPickResult through setResultListener(this).
        SharePresenter.Companion launcher = SharePresenter.Companion;
        PickerConfig.Builder builder = new PickerConfig.Builder();
        // Request code 50000 is passed back as requestCode in onPickResult.
        builder.setRequestCode(50000);
        builder.setResultListener(this);
        builder.setSingleSelect(true);
        builder.setShowCamera(true);
        builder.setCrop(false);
        builder.setCrop(true);
        // Crop aspect ratio 3:4.
        builder.setCropRatio(false, 3, 4);
        builder.setTitle(false, getString(com.telsalix.cameraorpcts.R.string.a5e));
        builder.setSource(StringDecoder.decode(""));
        builder.setImageEngine(new ImageLoaderEngine());
        builder.setCompressEngine(new AppStringProvider());
        // One image at most, consistent with single-select mode.
        builder.setMaxCount(1);
        builder.setAutoFinish(true);
        launcher.start(this, builder.build());
    }

    /**
     * The loader callbacks check this so a result that arrives after the activity started
     * finishing does not touch its views.
     */
    public final boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Handle back button click
     */
    public final void handleBack() {
        // When the exit dialog is enabled, back only shows the confirmation, and the page closes
        // only after the user confirms.
        if (ExitConfig.INSTANCE.isExitDialogEnabled()) {
            showSelectDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dismiss loading dialog
     */
    public final void dismissLoadingDialog() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // after the activity state has been saved.
        BaseDialogFragment dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        // Cleared even when no dialog existed, so repeated calls have no further effect.
        loadingDialog = null;
    }

    /**
     * Dismiss confirmation dialog
     */
    public final void dismissSelectDialog() {
        BaseDialogFragment dialog = selectDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        selectDialog = null;
    }

    /**
     * Check network availability
     * @return true if network is available, false otherwise (shows toast)
     */
    public final boolean isNetworkAvailable() {
        // Shows a toast before returning false. Callers therefore only need to return.
        if (!NetworkUtils.Checker.isConnected(AppContextHolder.getContext())) {
            showToast(StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    /**
     * Initialize all views and components
     */
    public final void initViews() {
        // Track page view
        AdSettings2.logShow(CONTENT_TYPE, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 3838, null);
        
        // Initialize components
        setupEditor();
        // The adapter must exist before loadContent. Otherwise ensureAdapter in updateCategories
        // would run initViews again.
        initCategoryList();
        bindClickListeners();

        // Load content if network available
        loadContent();
    }

    /**
     * Bind click listeners to UI components
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        // Back button
        ClickExt.Throttle.setOnClickDefault((ImageView) findViewById(R.id.iv_back), 0L, new BackClick(), 1, null);

        // Home button
        ClickExt.Throttle.setOnClickDefault((ImageView) findViewById(R.id.iv_home), 0L, new HomeClick(), 1, null);

        // Comparison button (press to show original, release to show edited)
        ((ImageView) findViewById(R.id.iv_comparison)).setOnTouchListener((view, event) -> onCompareTouch(this, view, event));

        // Select/switch image button
        ClickExt.Throttle.setOnClickDefault((ImageView) findViewById(R.id.iv_select), 0L, new SelectClick(), 1, null);

        // Save buttons with debouncing (1 second)
        ClickExt.Throttle.setOnClick((ImageView) findViewById(R.id.iv_save), 1000L, new SaveIconClick());
        // Both save views lead to handleSave through saveImage, each with a 1000 ms throttle.
        // Back, home and select use the default click variant with 0L.
        ClickExt.Throttle.setOnClick((TextView) findViewById(R.id.tv_save), 1000L, new SaveTextClick());
        
        // Reload on error
        ((ExceptionLayout) findViewById(R.id.exception_layout)).setReloadOnclickListener(this);
    }

    /**
     * Setup image editor and presenter
     */
    public final void setupEditor() {
        // Both views are given to the presenter before the observer below is registered, so every
        // path it delivers reaches a presenter that already has them.
        presenter.setCanvasView((EditCanvasView) findViewById(R.id.edit_canvas_view));
        presenter.setOriginalView((ImageView) findViewById(R.id.imageOriginal));

        // Observe image path from ViewModel
        viewModel.observeImagePath(new Function1() {
            @Override
            public Object invoke(Object p1) {
                // The cast to String means the observed value must be a String path.
                onChanged((String) p1);
                return Unit.INSTANCE;
            }

            public void onChanged(String imagePath) {
                // Each new path from the ViewModel replaces the presenter's current image path.
                getPresenter(ImageEditActivity.this).setImagePath(imagePath);
            }
        });

        // Register presenter callback
        presenter.setCallback(pageCallback);
    }

    /**
     * Handle save button click
     */
    public final void handleSave() {
        // Check if image is loaded
        if (presenter.isDefaultImage()) {
            // Nothing is saved while the presenter still shows its default image. The user only
            // gets a toast.
            showToast(StringDecoder.decode(""));
            return;
        }

        // Save image using Presenter
        presenter.save();
    }

    /**
     * Presenter callback that forwards page requests
     */
    public final CacheWriter.Callback pageCallback = new CacheWriter.Callback() {
        // Finish events from the presenter are ignored here.
        @Override
        public void onFinish() {
        }

        @Override
        public void onOpenPage(String action, String url) {
            // Goes through forwardEvent to openPage, which opens the target page and closes this
            // one.
            forwardEvent(ImageEditActivity.this,action,url);
        }
    };

    /**
     * Handle loaded categories list
     * @param categories List of category beans
     * @param isCacheData Whether data is from cache
     */
    public final void updateCategories(List<CategoryBean> categories, boolean isCacheData) {
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + categories + StringDecoder.decode("") + isCacheData);

        // 过滤：只保留首页配置的分类
        List<String> homeConfigIds = viewModel.getHomeCategoryIds();
        // Keeps only categories whose id appears in the home configuration, in the loader's order.
        // For example, loaded [A, B, C] with config ids [C, A] gives [A, C]. An empty config gives
        // an empty list.
        List<CategoryBean> filteredCategories = new ArrayList<>();
        for (CategoryBean category : categories) {
            if (homeConfigIds.contains(category.getId())) {
                filteredCategories.add(category);
            }
        }

        // Update layout state
        ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.CONTENT);

        // Bind data to adapter
        ensureAdapter();
        // The adapter and the fragment list are built from the same filtered list, so tab i always
        // matches page i.
        categoryAdapter.setData(filteredCategories);

        // Create and setup fragments for ViewPager
        List<Fragment> fragments = new ArrayList<>();
        // Each category gets a fragment at its index. The off-screen page limit then equals the
        // fragment count, so every page is kept alive. The tab list is hidden only when exactly
        // one category remains. With zero categories it stays visible, and position 0 is still
        // selected.
        int index = 0;
        for (Object item : filteredCategories) {
            CategoryBean category = (CategoryBean) item;
            // A new CategoryFragment is created for every position, even when findCategoryFragment
            // returns an existing one instead.
            Fragment fragment = findCategoryFragment(index, CategoryFragment.Companion.newInstance(category.getName(), category.getId()));
            fragments.add(fragment);
            index++;
        }

        // Setup ViewPager
        ((CategoryViewPager) findViewById(R.id.vp_solid_category)).setOffscreenPageLimit(fragments.size());

         ((CategoryViewPager) findViewById(R.id.vp_solid_category)).setAdapter(new CategoryPagerAdapter(fragments, getSupportFragmentManager()));
        
        // Hide category list if only one item
        ((RecyclerView) findViewById(R.id.rv_tab_category_list)).setVisibility(filteredCategories.size() == 1 ? View.INVISIBLE : View.VISIBLE);

        // Select first category
        selectCategory(0);
    }

    /**
     * Handle select image click
     */
    public final void onReloadCategories() {
        // Opens the image picker through loadCategories.
        loadCategories();
    }

    /**
     * Select category tab by position
     * @param position Category index to select
     */
    public final void selectCategory(int position) {
        ensureAdapter();
        // The adapter highlight and the ViewPager page are moved together so the tab and the page
        // stay in step.
        categoryAdapter.setSelectedPosition(position);
        // 使用 setCurrentItem 时禁用平滑滚动,确保立即切换
        ((CategoryViewPager) findViewById(R.id.vp_solid_category)).setCurrentItem(position, false);
    }

    /**
     * Open another page and close this one
     * @param pageName Target page name
     * @param categoryJson Category data
     */
    public final void openPage(String pageName, String categoryJson) {
        // Return information for the router: a fixed source string from StringDecoder and type 4.
        RouteExtra returnKey = new RouteExtra();
        returnKey.source = StringDecoder.decode("");
        returnKey.type = 4;

        PageRouter.open(ImageEditActivity.this, pageName, categoryJson, returnKey, null, 0, true, 48, null);

        // Closed after routing so this page does not stay behind the opened one.
        closePage();
    }

    /**
     * Close this page
     */
    public final void closePage() {
        // Both dialogs are dismissed and their fields cleared before finish.
        dismissLoadingDialog();
        dismissSelectDialog();

        finish();
    }

    /**
     * Show toast message
     * @param message Message text
     */
    public final void showToast(CharSequence message) {
        // Shown with the context from AppContextHolder rather than the activity itself.
        ToastHelper.show(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Show loading dialog
     */
    public final void showLoadingDialog() {
        // Same pattern as showSelectDialog: the old dialog is dismissed first, so the null check
        // always passes and a new dialog is shown.
        dismissLoadingDialog();
        if (loadingDialog == null) {
            final ClearTouchHandler loadingDialog = ClearTouchHandler.Companion.newInstance();
            loadingDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            this.loadingDialog = loadingDialog;
        }
    }

    /**
     * Load main content
     * Checks network and loads categories
     */
    public final void loadContent() {
        // Check network availability
        if (!isNetworkAvailable()) {
            ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.NO_NETWORK);
            // Without a network the layout shows NO_NETWORK and no request is made. retry,
            // triggered by the layout's reload listener, runs loadContent again.
            return;
        }

        // Show loading state
        ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.LOADING);

        // Requests categories with type argument 4. Both callbacks do nothing once the activity is
        // finishing or destroyed.
        CategoryLoader.Companion.load(
                AppContextHolder.getContext(), 4, 
                new LoadCallback() {
                    public void onSuccess(List<CategoryBean> list, boolean isCacheData) {
                        if (isFinishingOrDestroyed(ImageEditActivity.this)) {
                            return;
                        }
                        showCategories(ImageEditActivity.this, list, isCacheData);
                    }

                    @Override
                    public void onSuccess(Object data, boolean isCacheData) {
                        // Interface overload that receives untyped data. It casts the data to a
                        // List and forwards it to the typed overload above.
                        onSuccess((List) data, isCacheData);
                    }

                    @Override
                    public void onError(LoadError navState) {
                        if (isFinishingOrDestroyed(ImageEditActivity.this)) {
                            return;
                        }
                        // Only NO_NETWORK and EMPTY have their own layout states. SERVER_ERROR,
                        // PARSE_ERROR, TIMEOUT, REQUEST_FAILED, INVALID_DATA, UNSUPPORTED and any
                        // other value all show ERROR. UNSUPPORTED also writes a debug log first.
                        switch (navState) {
                            case NO_NETWORK:
                                ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.NO_NETWORK);
                                break;
                            case SERVER_ERROR:
                            case PARSE_ERROR:
                            case TIMEOUT:
                            case REQUEST_FAILED:
                            case INVALID_DATA:
                                ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.ERROR);
                                break;
                            case EMPTY:
                                ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.EMPTY);
                                break;
                            case UNSUPPORTED:
                                if (isDebug()) {
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                                ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.ERROR);
                                break;
                            default:
                                ((ExceptionLayout) findViewById(R.id.exception_layout)).setLayoutState(ExceptionLayout.State.ERROR);
                                break;
                        }
                    }
                });
    }

    /**
     * Handle the picture chosen in the image picker
     */
    @Override
    public void onPickResult(Context context, List<String> list, int requestCode, boolean isOriginal) {
        // Only the first path is used. getOrNull returns null for an empty list, and the check
        // below catches that.
        String path = CollectionsKt.getOrNull(list, 0);
        if (DEBUG) Log.e(TAG, StringDecoder.decode("") + path);
        // On a null or empty path the method returns before finishing the picker, so the picker
        // stays open after the toast.
        if (path == null || path.length() == 0) {
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            showToast(StringDecoder.decode(""));
            return;
        }

        // Close the picker page
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                activity.finish();
            }
        }

        // Loads the picked file with the flag false, then runs setupEditor again so the presenter
        // is given the views and the observer again.
        viewModel.loadImage(path, false);
        setupEditor();
    }

    /**
     * Create or retrieve category fragment for ViewPager
     * @param position Tab position
     * @param defaultFragment Default fragment to use if no existing fragment found
     * @return Fragment for the category
     */
    public final Fragment findCategoryFragment(int position, Fragment defaultFragment) {
        // The tag is a fixed string from StringDecoder, then the pager's view id, a colon and the
        // position. For example, view id 100 at position 2 gives that string followed by "100:2".
        String tag = StringDecoder.decode("") + ((CategoryViewPager) findViewById(R.id.vp_solid_category)).getId() + ":" + position;
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment already in the fragment manager under that tag is reused. Otherwise the new
        // instance is used.
        return existingFragment != null ? existingFragment : defaultFragment;
    }

    @Override
    public void retry() {
        loadContent();
    }

    /**
     * Ensure adapter is initialized
     */
    public final void ensureAdapter() {
        // Creates the adapter on demand by running all of initViews, not only initCategoryList.
        // Once initCategoryList has set the field, later calls do nothing.
        if (DEBUG) Log.e(TAG, StringDecoder.decode("")+ (categoryAdapter != null));
        if (categoryAdapter == null) {
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            initViews();
        }
    }

    /**
     * Initialize category list RecyclerView
     */
    public final void initCategoryList() {
        // Each call creates a new adapter and attaches it to the RecyclerView, replacing any
        // earlier one.
        categoryAdapter = new TipView();
        categoryAdapter.setOnItemClick(new TabClick());
        ((RecyclerView) findViewById(R.id.rv_tab_category_list)).setAdapter(categoryAdapter);
    }

    public final CoroutineScope getCoroutineScope() {
        // The first call creates the MainScope. Later calls return that same scope.
        return (CoroutineScope) scopeLazy.getValue();
    }

    /**
     * Apply a filter result to the editor
     * @param result Filter result
     */
    public final void handleResult(FilterItem result) {
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + result);

        // A null result is ignored. A non-null result is applied only when the network check
        // passes, and a failed check already shows its own toast.
        if (result == null) {
            return;
        }

        // Check network before applying filter
        if (!isNetworkAvailable()) {
            return;
        }

        // Apply result to page
        presenter.applyFilter(result);
    }

    // ==================== Parcelable Implementation ====================
    
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only a single int is written. No field of the activity goes into the parcel.
        dest.writeInt(1);
    }

    /**
     * Parcelable.Creator instance.
     * Reads the int written by writeToParcel and creates a new instance.
     */
    public static final Parcelable.Creator<ImageEditActivity> CREATOR =
            new Parcelable.Creator<ImageEditActivity>() {
                @Override
                public ImageEditActivity createFromParcel(Parcel source) {
                    // Reads back the int from writeToParcel and discards it, so every restored
                    // instance is a new, empty activity.
                    source.readInt();
                    return new ImageEditActivity();
                }

                @Override
                public ImageEditActivity[] newArray(int size) {
                    return new ImageEditActivity[size];
                }
            };

    public static final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Failure exit of the material download callback in onCreate.
     */
    public static final void closeOnError(ImageEditActivity abo1) {
        abo1.closePage();
    }

    public static final ItemCatalog getViewModel(ImageEditActivity abo1) {
        return abo1.viewModel;
    }

    public static final void onCloseClick(ImageEditActivity abo1, View view) {
        abo1.closePage();
    }

    public static final CacheWriter getPresenter(ImageEditActivity abo1) {
        return abo1.presenter;
    }

    public static final void onBackClick(ImageEditActivity abo1) {
        abo1.handleBack();
    }

    /**
     * ACTION_MASK removes the pointer-index bits, so only the action type is compared. Down shows
     * the original image. Up shows a toast while the default image is loaded and then hides the
     * original. Other actions are ignored.
     */
    public static final boolean onCompareTouch(ImageEditActivity abo1, View view, MotionEvent event) {
        if (event != null) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    abo1.presenter.showOriginal(true);
                    break;

                case MotionEvent.ACTION_UP:
                    boolean isDefaultImage = abo1.presenter.isDefaultImage();

                    if (isDefaultImage) {
                        abo1.showToast(StringDecoder.decode(""));
                    }

                    abo1.presenter.showOriginal(false);
                    break;
            }
        }
        // Returns true for every event, including a null one, so the view keeps receiving events
        // after ACTION_DOWN and the ACTION_UP arrives.
        return true;
    }

    /**
     * Shared by the delayed task and the download callback, and runs the full initViews sequence.
     */
    public static final void initPage(ImageEditActivity abo1) {
        abo1.initViews();
    }

    /**
     * Both save click handlers arrive here.
     */
    public static final void saveImage(ImageEditActivity abo1) {
        abo1.handleSave();
    }

    public static final boolean isFinishingOrDestroyed(ImageEditActivity abo1) {
        return abo1.isFinishingOrDestroyed();
    }

    /**
     * 处理事件转发
     */
    public static final void forwardEvent(ImageEditActivity abo1, String action, String categoryBean) {
        // Used by the presenter callback's onOpenPage.
        abo1.openPage(action,categoryBean);
    }

    public static final TipView getCategoryAdapter(ImageEditActivity abo1) {
        return abo1.categoryAdapter;
    }

    public static final void hideLoading(ImageEditActivity abo1) {
        abo1.dismissLoadingDialog();
    }

    /**
     * The select button opens the image picker.
     */
    public static final void onSelectClick(ImageEditActivity abo1) {
        abo1.onReloadCategories();
    }

    public static final void showCategoryToast(ImageEditActivity abo1, CharSequence message) {
        abo1.showToast(message);
    }

    public static final void selectTab(ImageEditActivity abo1, int position) {
        abo1.selectCategory(position);
    }

    /**
     * Entry point for the category loader's success callback.
     */
    public static final void showCategories(ImageEditActivity abo1, List<CategoryBean> data, boolean isCacheData) {
        abo1.updateCategories(data, isCacheData);
    }

    /**
     * Kotlin Lambda with arity 1 so it can be passed as a Function1 click handler. invoke casts
     * the argument to View.
     */
    private final class BackClick extends Lambda implements Function1 {
        BackClick(){
            super(1);
        }
        
        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AdSettings2.logClick(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 131068, null);
            // Logs the click, then follows the same handleBack logic as the system back button.
            onBackClick(ImageEditActivity.this);
        }
    }
    private final class HomeClick extends Lambda implements Function1 {
        HomeClick(){
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AdSettings2.logClick(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131068,
                    null);

            // The custom transition is applied only when this activity is not the task root. The
            // page then goes home and finishes.
            if (!isTaskRoot()) {
                overridePendingTransition(com.telsalix.cameraorpcts.R.anim.o, com.telsalix.cameraorpcts.R.anim.p);
            }
            HomeNavigator.Launcher.goHome(ImageEditActivity.this,false);
            finish();
        }
    }
    private final class SelectClick extends Lambda implements Function1 {
        SelectClick(){
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AdSettings2.logClick(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, 131068, null);
            // Logs the click, then opens the picker.
            onSelectClick(ImageEditActivity.this);
        }
    }
    private final class SaveIconClick extends Lambda implements Function1 {
        SaveIconClick(){
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AdSettings2.logClick(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131068,
                    null);
            // The icon and the text label both end in handleSave.
            saveImage(ImageEditActivity.this);
        }
    }
    private final class SaveTextClick extends Lambda implements Function1 {
        SaveTextClick(){
            super(1);
        }

        @Override
        public Object invoke(Object o1) {
            onClick((View) o1);
            return Unit.INSTANCE;
        }

        public final void onClick(View it) {
            AdSettings2.logClick(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    131068,
                    null);
            saveImage(ImageEditActivity.this);
        }
    }
    /**
     * Arity 2 matches the adapter's (View, position) item click callback.
     */
    private final class TabClick extends Lambda implements Function2 {
        TabClick(){
           super(2);
        }

        public final void onItemClick(View view, int position) {
            // Only the logging is inside the try. An exception from getData or logClick is
            // swallowed, and the tab switch below still runs.
            try {
                TipView adapter = getCategoryAdapter(ImageEditActivity.this);
                if (adapter != null) {
                    CategoryBean category = (CategoryBean) adapter.getData(position);
                    if (category!=null) {
                        // The category id is the first argument of the click log.
                        AdSettings2.logClick(category.getId(),
                        StringDecoder.decode(""),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        131068,
                        null);
                    }
                }
            } catch (Exception e) {
                // Tracking failures do not block tab selection
            }

                // Runs outside the try, so the selection is applied even when logging failed.
                selectTab(ImageEditActivity.this, position);
        }

        @Override
        public Object invoke(Object o1,Object o2) {
            // The position arrives boxed. Number.intValue unboxes it.
            onItemClick((View) o1,((Number) o2).intValue());
            return Unit.INSTANCE;
        }
    }

    // Waits 500 ms, then initializes the page
    private final class DelayedInitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Resume point of the state machine: 0 before the delay starts, 1 after resuming from it.
         */
        public int label;

        DelayedInitTask(Continuation<? super DelayedInitTask> completion){
            super(2,(Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value,Continuation<?> completion){
            return (Continuation<Unit>) (Continuation) new DelayedInitTask((Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope,Continuation<? super Unit> completion){
            // Each invoke builds a new task through create and runs its first step.
            return ((DelayedInitTask) (Object) this.create(scope,completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result){
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label){
                case 0:{
                    // Rethrows if the coroutine started with a failure result.
                    ResultKt.throwOnFailure(result);
                    // The label is set before delay, so when the coroutine resumes it enters case
                    // 1 instead of starting another delay.
                    this.label=1;
                    // When delay suspends, the suspension marker is returned and the coroutine
                    // resumes here later. A delay that completes at once breaks straight to
                    // initPage.
                    if (DelayKt.delay(500L, this) == suspended){
                        return suspended;
                    } else {
                        break;
                    }
                }
                case 1:{
                    // A cancellation while waiting arrives as a failure result and is rethrown
                    // here, so initPage is skipped.
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default:{
                    // Any label other than 0 or 1 is an invalid resume.
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }

            // Reached once the 500 ms delay has passed, either without suspending or after
            // resuming.
            initPage(ImageEditActivity.this);
            return Unit.INSTANCE;
        }

    }
}
