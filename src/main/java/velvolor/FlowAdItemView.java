/*
 * Inflates a feed ad card into this view and, once an ad is present, fills it in and hands its
 * clickable parts to the superclass's resolver. The constructor runs initViews, so every cached
 * child field is set before bindData is called. bindData calls bindAdAccess only when the resolver
 * holds an ad. bindAdAccess resets the card's state, shows either the banner container or the
 * native layout, sets the title and button text, and registers the clickable views. The delete
 * button reports the stored clickPosition to the delete listener.
 */
package velvolor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import core.ext.common.lib.ad.widget.ApdidSnapshot;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import feedsdk.app.ads.flow.ui.AdDrawableIds;
import feedsdk.app.ads.flow.ui.AdStringIds;
import feedsdk.app.ads.flow.ui.TipItem;
import feedsdk.app.ads.flow.ui.helper.ActionHandler;
import feedsdk.app.ads.flow.ui.helper.AdSettings;
import feedsdk.app.ads.flow.ui.AdLayoutIds;
import feedsdk.app.ads.flow.ui.AdViewIds;
import feedsdk.app.ads.flow.ui.listener.OnDeleteClickListener;

import adlib.core.ads.binder.NativeAdConfig;

/**
 * 信息流广告 封装
 */
public class FlowAdItemView extends ApdidSnapshot {

    public TextView titleView;
    public TextView footerButton;
    public View frameContainer;
    public FrameLayout bannerAdContainer;
    public View adChoiceContainer;
    public ConstraintLayout truthContainer;
    public ConstraintLayout placeholderContainer;

    public View topLayout;
    public ViewGroup popAdRoot;
    public FrameLayout contentLayout;
    public ImageView adIconView;
    public NativeMediaView mediaView;
    public ImageView deleteButton;

    /**
     * While true, onInterceptTouchEvent takes every touch so the children get none. bindAdAccess
     * sets it back to false on each bind.
     */
    public boolean blockTouch = false;
    public OnDeleteClickListener deleteListener;
    /**
     * Stays -1 until setClickPosition is called. It is the value passed to the delete listener.
     */
    public int clickPosition = -1;

    public FlowAdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blockTouch) {
            return true;
        }
        // An exception from the parent's interception is swallowed, and the method then returns
        // false, so the touch is not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {

        }
        return false;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setOnClickDeleteListener(OnDeleteClickListener onClickDeleteListener) {
        this.deleteListener = onClickDeleteListener;
    }

    /**
     * Inflating with this view as the parent lets the findViewById calls below find the card's
     * children. Only deleteButton is null-checked here, but bindAdAccess uses the other fields
     * without checks.
     */
    public final void initViews() {
        FrameLayout.inflate(getContext(), AdLayoutIds.ad_flow_ad_item, this);
        deleteButton = findViewById(AdViewIds.iv_delete);
        titleView = findViewById(AdViewIds.card_title);
        footerButton = findViewById(AdViewIds.card_footer_btn);
        topLayout = findViewById(AdViewIds.top_layout);
        popAdRoot = findViewById(AdViewIds.pop_ad_root);
        contentLayout = findViewById(AdViewIds.content_layout);
        adIconView = findViewById(AdViewIds.rl_ad_icon);
        mediaView = findViewById(AdViewIds.card_content_bg);
        // 占位view
        truthContainer = findViewById(AdViewIds.container_truth);
        placeholderContainer = findViewById(AdViewIds.container_placeholder);
        adChoiceContainer = findViewById(AdViewIds.ad_choice_container);
        bannerAdContainer = findViewById(AdViewIds.banner_ad_container);
        frameContainer = findViewById(AdViewIds.frame_container);
        if (deleteButton != null) {
            deleteButton.setOnClickListener((delete -> {
                // clickPosition is read when the click happens, so the latest value from
                // setClickPosition is reported.
                int position = clickPosition;
                if (deleteListener != null) deleteListener.onDelete(position);
            }));
        }
    }


    @Override
    public void bindData(int position) {
        // With no resolver or no ad, the children keep whatever state the previous bind left.
        if ((resolver != null) && (resolver.getAd() != null)) {
            bindAdAccess(position);
        }
        setOnClickListener(null);
        // An empty listener makes the placeholder clickable, so taps on it are consumed and do
        // nothing.
        placeholderContainer.setOnClickListener((placeholder) -> {

        });
    }



    private void bindAdAccess(int position) {
        setVisibility(VISIBLE);
        // The delete button's visibility is read from the config again on every bind.
        deleteButton.setVisibility(AdSettings.ConfigFactory.getConfig(getContext()).isShowDelete() ? VISIBLE : GONE);

        // 重置一些View状态
        blockTouch = false;

        adChoiceContainer.setVisibility(View.VISIBLE);
        truthContainer.setVisibility(View.VISIBLE);
        placeholderContainer.setVisibility(GONE);

        // Exactly one of the two roots is shown. For example, when isBanner() is true,
        // bannerAdContainer is VISIBLE and popAdRoot is GONE.
        int bannerVisible = resolver.isBanner() ? View.VISIBLE : View.GONE;
        int frameContainerVisible = resolver.isBanner() ? View.GONE : View.VISIBLE;

        bannerAdContainer.setVisibility(bannerVisible);
        popAdRoot.setVisibility(frameContainerVisible);

        // These backgrounds are applied again on every bind, along with the visibilities above.
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), AdDrawableIds.rectangle_e3e3e3_8dp));
        contentLayout.setBackground(ContextCompat.getDrawable(getContext(), TipItem.transparent));
        adIconView.setBackground(ContextCompat.getDrawable(getContext(), TipItem.transparent));
        footerButton.setBackground(ContextCompat.getDrawable(getContext(), AdDrawableIds.ad_banner_view_button_background));


        // 标题文案
        String title = resolver.getTitle();
        // An empty or null title leaves the title view's previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        topLayout.setVisibility(View.VISIBLE);

        String buttonText = resolver.getCallToAction();
        if (!TextUtils.isEmpty(buttonText)) {
            footerButton.setText(buttonText);
        } else {
            // With no call-to-action text, the button falls back to a string resource.
            footerButton.setText(AdStringIds.ad_more);
        }

        popAdRoot.setOnClickListener(null);
        // Maps the layout's view IDs for each ad slot onto a config rooted at popAdRoot.
        NativeAdConfig.WorkerPool clickViewHolder = new NativeAdConfig.WorkerPool(popAdRoot);
        clickViewHolder.setTitleId(AdViewIds.card_title);
        clickViewHolder.setTextId(AdViewIds.card_content);
        clickViewHolder.setIconId(AdViewIds.rl_ad_icon);
        clickViewHolder.setMediaViewId(AdViewIds.card_content_bg);
        clickViewHolder.setCallToActionId(AdViewIds.card_footer_btn);
        clickViewHolder.setAdChoiceId(AdViewIds.ad_choice_container);
        NativeAdConfig adConfig = clickViewHolder.build();
        // The position is set on the ActionHandler.imei() instance before the click views are
        // collected. The null fills one argument slot with no view.
        ActionHandler.imei().setPosition(position);
        List<View> clickViews = ActionHandler.imei().collectClickViews(mediaView, adIconView, titleView, null, footerButton);

        // Only the views in clickViews are passed to the resolver as clickable.
        resolver.registerViews(adConfig, clickViews);
    }


}
