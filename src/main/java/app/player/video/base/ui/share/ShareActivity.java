/*
 * A bottom sheet built on ActionHandler that offers two flows, each gated by a ConfirmDialog. The
 * asn row leads to a confirmation whose accept action checks a permission list and then starts
 * Activity2 with a Bundle of options. The aox row leads to one that checks another list and then
 * starts PickerActivity with an EffectSticker configuration. When permissions are missing,
 * PermissionHelper requests them; its callback continues the same flow only when every permission
 * is granted, or finishes the host activity on a never-ask-again denial. The sheet dismisses
 * itself right after showing either dialog.
 */
package app.player.video.base.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsalix.cameraorpcts.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import velvolor.Activity2;
import velvolor.PickerActivity;

import app.core.lib.base.activity.BaseActivity;
import app.media.lib.picker.config.EffectSticker;
import app.media.lib.ui.provider.AppStringProvider;
import app.media.lib.ui.provider.ResultListener;
import app.permission.lib.BasePage;
import app.permission.lib.BitmapLoader;
import app.permission.lib.PermissionHelper;
import common.core.base.util.StringDecoder;
import app.player.video.base.track.Options;
import app.ui.lib.dialog.sheet.ActionHandler;

public final class ShareActivity extends ActionHandler {
    
    /**
     * The host activity is kept so that ConfirmDialog, PickerActivity and finishActivity receive
     * an Activity rather than the sheet's own context.
     */
    public final Activity activity;

    public ShareActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4f);
        
        // Gravity 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge; getWindow may
        // return null, so each use is guarded.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(80);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with height fitted
            // to the content.
            window2.setLayout(-1, -2);
        }
        // Each view may be missing from the layout, so a listener is attached only when
        // findViewById finds it.
        ImageView imageView = (ImageView) findViewById(R.id.m3);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onCloseClicked(this, v));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.asn);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(v -> onClearAdsClicked(this, v));
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.aox);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(v -> onClearCacheClicked(this, v));
        }
    }

    
    public final void showAdPage() {
        // Configures the picker with a 50000 timeout, cancel by back press or outside touch, no
        // title shown, and mode 1; build() fixes these settings before start receives them.
        PickerActivity.Companion companion = PickerActivity.Companion;
        Activity activity = this.activity;
        EffectSticker.Builder builder = new EffectSticker.Builder();
        builder.setTimeout(50000);
        builder.setImageLoader(new PhotoPicker());
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setShowTitle(false);
        builder.setSize(false, 3, 4);
        builder.setTitle(StringDecoder.decode(""));
        builder.setListener(new ResultListener());
        builder.setStringProvider(new AppStringProvider());
        builder.setMode(1);
        builder.setVisible(true);
        companion.start(activity, builder.build());
    }

    
    /**
     * Checks three permissions first. If all are granted it opens the editor at once; otherwise it
     * requests them and leaves the next step to the callback.
     */
    public final void requestStoragePermission() {
        if (PermissionHelper.isGranted(getContext(), CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}))) {
            openEditor(this.getContext(), StringDecoder.decode(""));
            return;
        }
        PermissionHelper permissionHelper = PermissionHelper.getInstance(getContext());
        permissionHelper.request(CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}));
        permissionHelper.setCallback(new BitmapLoader() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                // Inside the anonymous callback, this is the BitmapLoader, not the sheet. A plain
                // denial leaves the host open; only a never-ask-again denial finishes it.
                BasePage.enabled(this, list, doNotAskAgain);
                if (doNotAskAgain) {
                    BaseActivity.finishActivity(activity);
                }
            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                // all is false when only part of the list was granted, and then nothing is opened.
                if (all) {
                    openEditor(getContext(), StringDecoder.decode(""));
                }
            }
        });
    }

    
    /**
     * Follows the same pattern as requestStoragePermission, but a successful check or grant shows
     * the picker page instead of the editor.
     */
    public final void requestCameraPermission() {
        if (PermissionHelper.isGranted(getContext(), CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}))) {
            showAdPage();
            return;
        }
        PermissionHelper permissionHelper = PermissionHelper.getInstance(getContext());
        permissionHelper.request(CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}));
        permissionHelper.setCallback(new BitmapLoader() {
            @Override
            public void onDenied(List<String> list, boolean doNotAskAgain) {
                BasePage.enabled(this, list, doNotAskAgain);
                if (doNotAskAgain) {
                    BaseActivity.finishActivity(activity);
                }
            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                if (all) {
                    // ShareActivity.this is passed explicitly because this inside the callback
                    // refers to the BitmapLoader.
                    showAdPageFrom(ShareActivity.this);
                }
            }
        });
    }

    
    /**
     * Packs fixed flags, strings and an int, plus the caller's data, into one Bundle, then starts
     * Activity2 from the given context rather than the host activity.
     */
    public final void openEditor(Context context, String data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), true);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), data);
        bundle.putBoolean(StringDecoder.decode(""), true);
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putInt(StringDecoder.decode(""), 1);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        // Putting an explicit null stores the key with no value instead of leaving the key out of
        // the Bundle.
        bundle.putString(StringDecoder.decode(""), (String) null);
        bundle.putString(StringDecoder.decode(""), (String) null);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), null);
        bundle.putString(StringDecoder.decode(""), null);
        Intent intent = new Intent(context, Activity2.class);
        // All values travel through a single putExtras call, so Activity2 reads them as intent
        // extras.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * These static forwarders let the local classes and lambdas reach instance methods through an
     * explicit ShareActivity argument.
     */
    public static final void requestCameraFrom(ShareActivity ctx) {
        ctx.requestCameraPermission();
    }

    public static final void requestStorageFrom(ShareActivity ctx) {
        ctx.requestStoragePermission();
    }

    // Asks for confirmation before requesting the storage permission
    public static final void onClearAdsClicked(ShareActivity ctx, View v) {
        // A local Function0 used as the dialog's first action. It starts the permission flow and
        // then shows a message straight away, without waiting for the permission result.
        final class StorageConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                ShareActivity.requestStorageFrom(ctx);
                Options.showMessage(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
            }

            public StorageConfirmAction() {
                super(0);
            }
        }
        // The dialog's texts come from the sheet's context, while the dialog itself is owned by
        // the host activity; ClearAdsAction is its second action.
        new ConfirmDialog(ctx.getActivity(),
                ctx.getContext().getString(R.string.au0),
                ctx.getContext().getString(R.string.au1), new StorageConfirmAction(),
                ClearAdsAction.INSTANCE).show();
        // The sheet closes as soon as the dialog is shown, so the dialog outlives it, and the
        // local action keeps ctx for its later call.
        ctx.dismiss();
    }

    // Asks for confirmation before requesting the camera permission
    public static final void onClearCacheClicked(ShareActivity ctx, View v) {
        // Follows the same flow as onClearAdsClicked, except that the accept action starts the
        // camera path and ClearCacheAction is the second action.
        Activity activity = ctx.getActivity();
        String title = ctx.getContext().getString(R.string.au0);
        String message = ctx.getContext().getString(R.string.au1);
        final class CameraConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                // The message appears right after the request starts, whether or not the
                // permissions end up being granted.
                ShareActivity.requestCameraFrom(ctx);
                Options.showMessage(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
            }

            public CameraConfirmAction() {
                super(0);
            }
        }
        new ConfirmDialog(activity, title, message, new CameraConfirmAction(),
                ClearCacheAction.INSTANCE).show();
        ctx.dismiss();
    }

    public static final void openEditorFrom(ShareActivity ctx, Context context, String data) {
        ctx.openEditor(context, data);
    }

    /**
     * Called from requestCameraPermission's granted callback so that the anonymous class can reach
     * showAdPage.
     */
    public static final void showAdPageFrom(ShareActivity ctx) {
        ctx.showAdPage();
    }

    /**
     * The view argument is ignored; tapping the m3 icon only closes the sheet.
     */
    public static final void onCloseClicked(ShareActivity ctx, View v) {
        ctx.dismiss();
    }

}
