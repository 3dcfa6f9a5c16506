/*
 * Shows a preview screen that pulses one text view, navigates when it is tapped, and passes
 * lifecycle and back events to a presenter. onViewCreated reads a string argument from the
 * fragment's bundle, builds the presenter with it, attaches the two click listeners and starts the
 * pulse animation. The same argument later chooses the route on tap. The dismissed flag, set by
 * the back icon, keeps a later back press from notifying the presenter a second time.
 */
package app.ui.preview.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.util.main.EffectSticker;
import common.core.base.util.StringDecoder;
import app.ui.main.feature.router.Router;
import app.ui.main.feature.stats.Options;
import app.ui.main.feature.base.Routes;
import app.ads.dismiss.IdRes;
import app.ui.main.feature.base.preview.main.presenter.AdSettings2;
import app.ads.dismiss.BackPressListener;
import app.ads.dismiss.LayoutRes;
import app.ads.dismiss.BackHandler;
import u7d9cu9707u9bacu6af6u4f34u8f1fu9cc1u97cdu87a4.u6f9au69dbu7e6a.u987eu7992u7443.u7263u5586u96e1u8645u974eu8ec0.BaseFragment;

import kotlin.Unit;

public final class PreviewFragment extends BaseFragment implements BackPressListener, BackHandler {
    public AdSettings2 presenter;

    public PreviewController controller;

    /**
     * Starts as empty so the presenter and the route lookup get a non-null value even when the
     * fragment has no arguments.
     */
    public String argument = "";

    /**
     * Set only by the back icon's click listener and never reset.
     */
    public boolean dismissed;

    public ScaleAnimation scaleAnimation;

    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        setLayoutRes(LayoutRes.fragment_tricks_face_value);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar view goes to EffectSticker.bind as a one-element array; the element is
        // null when there is no root view.
        View[] views = new View[1];
        View root = getView();
        views[0] = root == null ? null : root.findViewById(IdRes.statusBar);
        EffectSticker.bind(this, views);

        // 解析参数
        Bundle bundle = getArguments();
        // Stays empty when the bundle is absent or has no value under the key.
        argument = bundle == null ? "" : bundle.getString(StringDecoder.decode(""), "");

        // 创建Presenter
        AdSettings2 p = new AdSettings2();
        p.setArgument(argument);
        Unit unit = Unit.INSTANCE;
        presenter = p;

        // 点击事件
        setClickListeners();

        Options.load(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);

        // 动画
        View current = getView();
        startScaleAnimation(current == null ? null : current.findViewById(IdRes.tvTransformation));
    }

    /**
     * 开始缩放动画
     */
    public final void startScaleAnimation(View v) {
        if (v == null) {
            return;
        }
        // Scales from full size to 90% around the view's centre; with 600 ms, REVERSE mode and
        // infinite repeats, each shrink-and-grow cycle takes 1.2 s and runs until stopAnimation.
        scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (scaleAnimation != null) {
            scaleAnimation.setDuration(600L);
        }
        if (scaleAnimation != null) {
            scaleAnimation.setRepeatMode(Animation.REVERSE);
        }
        if (scaleAnimation != null) {
            scaleAnimation.setRepeatCount(Animation.INFINITE);
        }
        v.startAnimation(scaleAnimation);
    }

    /**
     * 停止动画
     */
    @Override
    public void stopAnimation() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        // Clearing the field means the next startScaleAnimation builds a new animation instead of
        // reusing a cancelled one.
        scaleAnimation = null;
    }

    /**
     * 设置点击事件
     */
    public final void setClickListeners() {
        View root = getView();
        TextView tvTransformation = root == null ? null : root.findViewById(IdRes.tvTransformation);
        tvTransformation.setOnClickListener((View v) -> {
            // 点击处理
            if (presenter != null) {
                presenter.transform(null);
            }
            // 跳转
            Router.navigate(Routes.instance.getRoute(argument));
            // The controller is optional; when none was set, a tap only notifies the presenter and
            // navigates.
            PreviewController previewController = getController();
            if (previewController != null) {
                previewController.resolve();
            }
        });
        View backRoot = getView();
        ImageView ivPreviewBack = backRoot == null ? null : backRoot.findViewById(IdRes.iv_preview_back);
        ivPreviewBack.setOnClickListener((View v) -> {
            // 关闭
            dismissed = true;
            if (presenter != null) {
                presenter.close(null);
            }
            // 返回
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onPageStop(){
        // Passes the page stop to the presenter when one exists.
        if (presenter != null) {
            presenter.stop(null);
        }
    }

    public final void setController(PreviewController controller) {
        this.controller = controller;
    }

    public final PreviewController getController() {
        return controller;
    }

    @Override
    public boolean onBackPressed() {
        if (!dismissed && presenter != null) {
            presenter.onBack(null);
        }
        // Returns false on every path, whether or not the presenter was notified.
        return false;
    }
}
