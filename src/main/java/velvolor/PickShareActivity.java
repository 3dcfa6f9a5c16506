/*
 * Shows a chooser of share targets as a four-by-two grid over a background that closes the screen
 * when tapped, and slides the content panel in once it has been laid out. onCreate sets up the
 * views, reads the launching intent, then asks the presenter to load the file paths. The presenter
 * field is assigned only through setPresenter, so that last call relies on it having been set
 * while parseIntent ran. App lists come back through push, which rebuilds the grid, and taps on
 * grid cells go through onClick.
 */
package velvolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.module.share.base.BaseActivity;
import common.core.base.util.StringDecoder;
import app.events.queue.ColorRes;
import app.events.queue.DimenRes;
import app.module.share.common.ui.DrawableRes;
import app.events.queue.EventSink;
import app.events.queue.IdRes;
import app.events.queue.LayoutRes;
import app.module.share.common.ui.SharePresenter;
import app.events.queue.SharePresenterImpl;
import app.events.queue.StringRes;
import app.module.share.common.ui.model.AppInfo;
import app.settings.ClickThrottle;
import app.module.share.device.display.ScreenUtils;
import common.core.base.ui.ToastHelper;

public class PickShareActivity extends BaseActivity implements EventSink, View.OnClickListener {
    /**
     * Keys for the extras read in parseIntent. EXTRA_APP_LIST carries the string list that is
     * stored in filePaths.
     */
    public static final String EXTRA_APP_LIST = StringDecoder.decode("");
    public static final String EXTRA_SHARE_TEXT = StringDecoder.decode("");
    public static final String EXTRA_SHOW_ANIMATION = StringDecoder.decode("");
    public static final String EXTRA_IMAGE_URI = StringDecoder.decode("");
    public static final String EXTRA_IS_TEXT_SHARE = StringDecoder.decode("");
    public static final String EXTRA_IS_BATCH = StringDecoder.decode("");

    /**
     * Kept so onStop can end a slide that is still running.
     */
    public ObjectAnimator slideAnimator;
    public View shareContentView;

    public SharePresenter presenter;
    public ArrayList<String> filePaths;
    public String shareText = null;
    /**
     * Set by push; onClick looks up a tapped app's position in it.
     */
    public ArrayList<AppInfo> appList;
    public boolean showAnimation = true;
    public Uri imageUri;
    public boolean isTextShare = false;

    public GridLayout gridLayout;
    public boolean batchMode;

    /**
     * Sets only the text, the list and the animation flag. parseIntent then uses its defaults for
     * the rest: not a text share, no image URI and not batch mode. A null list therefore makes the
     * activity close with a toast.
     */
    public static Intent createIntent(Activity activity, ArrayList<String> list, boolean showAnimation, String text) {
        Intent intent = new Intent(activity, PickShareActivity.class);
        intent.putExtra(EXTRA_SHARE_TEXT, text);
        intent.putStringArrayListExtra(EXTRA_APP_LIST, list);
        intent.putExtra(EXTRA_SHOW_ANIMATION, showAnimation);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default closing transition with a cross-fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly after an earlier one.
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        Object tag = v.getTag();
        if (tag != null && tag instanceof AppInfo) {
            AppInfo app = (AppInfo) tag;
            // indexOf uses equals, so an app listed twice resolves to its first position.
            int index = appList.indexOf(app);
            // With ten apps, index 7 is the "more" cell and opens the full list. With exactly
            // eight apps, index 7 is a real app and shares directly.
            if (appList.size() <= 8 || index < 7) {
                onAppClicked(app);
            } else {
                showAllApps();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ColorRes.social_mask_color);
        // Views are looked up before the intent is read, because push needs gridLayout to be set.
        setContentView(getLayoutId());
        initViews();
        parseIntent();
        presenter.loadFilePaths(filePaths);
    }

    @Override
    public void onStop() {
        super.onStop();
        // end() jumps the panel to its final position instead of leaving it partway through the
        // slide.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.end();
        }
    }

    public int getLayoutId() {
        return LayoutRes.activity_pick_share_app;
    }

    public void onAppClicked(AppInfo appInfo) {
        presenter.share(appInfo, shareText, true);
    }

    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.isTextShare = intent.getBooleanExtra(EXTRA_IS_TEXT_SHARE, false);
            this.showAnimation = intent.getBooleanExtra(EXTRA_SHOW_ANIMATION, true);
            this.imageUri = intent.getParcelableExtra(EXTRA_IMAGE_URI);
            this.filePaths = intent.getStringArrayListExtra(EXTRA_APP_LIST);
            this.shareText = intent.getStringExtra(EXTRA_SHARE_TEXT);
            this.batchMode = intent.getBooleanExtra(EXTRA_IS_BATCH, false);
            SharePresenterImpl presenter = new SharePresenterImpl(this);
            presenter.setBatchMode(this.batchMode);
            // A text share takes priority over files. With neither, the screen closes and shows an
            // error toast.
            if (this.isTextShare) {
                presenter.showText(this.shareText);
            } else if (this.filePaths != null) {
                presenter.showFiles(this.showAnimation, this.imageUri);
            } else {
                finish();
                ToastHelper.show(getApplicationContext(), getString(StringRes.error_msg_no_file_information));
            }
        }
    }

    public final void initViews() {
        this.shareContentView = findViewById(IdRes.shareContent);
        // Waits for the first layout so that the panel's height is known, because the slide starts
        // from that height. The listener removes itself, so the animation starts only once.
        this.shareContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // API 16 added removeOnGlobalLayoutListener; older releases only have the earlier
                // name.
                if (Build.VERSION.SDK_INT >= 16) {
                    PickShareActivity.this.shareContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    PickShareActivity.this.shareContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Skips the animation when the activity is already closing, for example after
                // parseIntent found nothing to share.
                if (!PickShareActivity.this.isFinishing()) {
                    PickShareActivity.this.startEnterAnimation();
                }
            }
        });
        ((FrameLayout) findViewById(IdRes.act_pick_share_background)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickShareActivity.this.finish();
            }
        });
        this.gridLayout = (GridLayout) findViewById(IdRes.gridLayout);
    }

    public final void startEnterAnimation() {
        // Moves the panel from its own height down to 0 over 300 ms. For example, a 600 px panel
        // starts 600 px away and ends in place.
        this.slideAnimator = ObjectAnimator.ofFloat(this.shareContentView, StringDecoder.decode(""), new float[]{(float) this.shareContentView.getHeight(), 0.0f});
        this.slideAnimator.setDuration(300);
        this.slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The listener removes itself so it runs only once. A panel on a closing activity
                // is snapped to the end; otherwise it is made visible as the slide begins.
                PickShareActivity.this.slideAnimator.removeListener(this);
                if (PickShareActivity.this.isFinishing()) {
                    PickShareActivity.this.slideAnimator.end();
                } else {
                    PickShareActivity.this.shareContentView.setVisibility(View.VISIBLE);
                }
            }
        });
        this.slideAnimator.start();
    }

    public void showAllApps() {
        this.presenter.showAll(true);
    }

    public final View createAppItemView(int i, ArrayList<AppInfo> appList) {
        // Returns null past the end of the list, and push stops adding cells when that happens.
        if (i >= appList.size()) {
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode(""));
        View view = inflater.inflate(LayoutRes.share_apps_grid_item, null, false);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        int padding = (int) getResources().getDimension(DimenRes.dimen_10dp);
        // Splits the screen width, less the padding on both sides, across four columns. For
        // example, 1080 px with 30 px of padding gives (1080 − 60) / 4 = 255 px. A height of -2 is
        // WRAP_CONTENT.
        params.width = (ScreenUtils.getScreenSize(this).x - (padding * 2)) / 4;
        params.height = -2;
        view.setLayoutParams(params);
        View item_root = view.findViewById(IdRes.item_root);
        ImageView imageView = (ImageView) view.findViewById(IdRes.appIcon);
        TextView textView = (TextView) view.findViewById(IdRes.appName);
        // Every cell, including the "more" cell, routes to onClick and carries its AppInfo as the
        // tag.
        item_root.setOnClickListener(this);
        AppInfo app = (AppInfo) appList.get(i);
        item_root.setTag(app);
        // With more than eight apps, the last grid cell becomes a "more" entry
        if (i == 7 && appList.size() > 8) {
            imageView.setImageResource(DrawableRes.common_icon_more);
            imageView.setColorFilter(getColor(ColorRes.social_mask_color));
            textView.setText(StringRes.store_more);
            return view;
        } else if (app.getPackageName() == null) {
            textView.setText(app.getLabel());
            return view;
        } else {
            try {
                ComponentName componentName = new ComponentName(app.getPackageName(), app.getActivityName());
                // If the activity cannot be found, the icon stays at its default and the label is
                // still set.
                imageView.setImageDrawable(getPackageManager().getActivityIcon(componentName));
            } catch (PackageManager.NameNotFoundException e) {
            }
            textView.setText(app.getLabel());
            return view;
        }
    }

    @Override
    public void setPresenter(SharePresenter presenter) {
        // Called by the presenter to register itself with this view.
        this.presenter = presenter;
    }

    @Override
    public void push(ArrayList<AppInfo> list) {
        this.appList = list;
        // Clearing the grid first means a later push replaces the earlier cells instead of adding
        // to them. At most eight cells fit the four-by-two grid.
        this.gridLayout.removeAllViews();
        this.gridLayout.setColumnCount(4);
        this.gridLayout.setRowCount(2);
        for (int i = 0; i < Math.min(8, list.size()); i++) {
            View view = createAppItemView(i, this.appList);
            if (view == null) {
                return;
            }
            this.gridLayout.addView(view);
        }
    }
}
