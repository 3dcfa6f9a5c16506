package velvolor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.ext.common.layout.ad.widget.BaseAdView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.lorvaria.mediation.openapi.NativeMediaView;

import app.module.ad.popup.core.AdLayoutIds;
import app.module.ad.popup.core.AdStringIds;
import app.module.ad.popup.core.AdViewIds;
import app.module.ad.popup.core.helper.AdSettings;
import app.module.ad.popup.core.helper.ClickAreaHelper;

import sdk.mediation.ads.api.ChannelResolver;
import sdk.mediation.ads.api.NativeAdConfig;

/**
 * A banner-style ad view: the constructor inflates the layout and caches its child views, bindAd
 * fills them from nativeAd and registers them with the ad, and the close icon forwards taps to
 * onCloseAd.
 */
public final class adv extends BaseAdView {
    public TextView contentText;
    public TextView footerButton;
    public NativeMediaView mediaView;
    public ViewGroup popRoot;
    /**
     * Callback run when the close icon is tapped; while it is null, tapping the icon does nothing.
     */
    public Function0<Unit> onCloseAd;
    public FrameLayout bannerContainer;
    public ImageView deleteIcon;


    public adv(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs in the constructor so the cached view fields are set before bindAd reads them.
        initViews();
    }

    public final void initViews() {
        // Inflating with this as parent attaches the layout as this view's children, so the
        // findViewById calls below search it; each cast throws if the layout uses a different view
        // type for that id.
        View.inflate(getContext(), AdLayoutIds.ad_banner_ad_item, this);
        View root = findViewById(AdViewIds.pop_ad_root);
        popRoot = (ViewGroup) root;

        View content = findViewById(AdViewIds.card_content);
        contentText = (TextView) content;

        View mediaContainer = findViewById(AdViewIds.card_content_bg);
        mediaView = (NativeMediaView) mediaContainer;

        View footer = findViewById(AdViewIds.card_footer_btn);
        footerButton = (TextView) footer;

        View banner = findViewById(AdViewIds.banner_ad_container);
        bannerContainer = (FrameLayout) banner;

        deleteIcon = findViewById(AdViewIds.iv_delete);
        // The layout may lack the close icon, in which case no visibility or listener is set up.
        if (deleteIcon != null) {
            Context context = deleteIcon.getContext();
            // The close icon is only shown when the ad settings allow it
            deleteIcon.setVisibility(AdSettings.Companion.getInstance(context).isCloseButtonEnabled() ? View.VISIBLE : View.GONE);
            // The callback is read at click time, so a callback set with setOnCloseAd after
            // construction still takes effect.
            deleteIcon.setOnClickListener(v -> onCloseClick(this, v));
        }
    }

    @Override
    public void bindAd(int columns) {
        ChannelResolver channel = nativeAd;
        // With no native ad or no loaded ad, binding is skipped entirely and the view's visibility
        // is left as it was.
        if (channel != null && channel.getAd() != null) {
            setVisibility(View.VISIBLE);
            String title = nativeAd.getTitle();
            if (!TextUtils.isEmpty(title)) {
                contentText.setText(title);
                contentText.setVisibility(View.VISIBLE);
            } else {
                // An empty or null title hides the text row instead of showing a blank line.
                contentText.setVisibility(View.GONE);
            }
            String btn = nativeAd.getButtonText();
            if (!TextUtils.isEmpty(btn)) {
                footerButton.setText(btn);
            } else {
                // Without button text from the ad, the button falls back to a string resource.
                footerButton.setText(AdStringIds.ad_more);
            }
            ViewGroup root = popRoot;
            // The builder maps the same view ids cached in initViews to the ad's title, media,
            // call-to-action and ad-choice roles inside popRoot.
            NativeAdConfig.WorkerPool settings = new NativeAdConfig.WorkerPool(root);
            settings.titleId(AdViewIds.card_content);
            settings.mediaViewId(AdViewIds.card_content_bg);
            settings.callToActionId(AdViewIds.card_footer_btn);
            settings.adChoiceId(AdViewIds.ad_choice);
            NativeAdConfig config = settings.build();
            // The set of clickable views depends on the mode passed in
            ClickAreaHelper.getInstance().setMode(columns);
            List<View> clickable = ClickAreaHelper.getInstance().getClickableViews(
                mediaView,
                null,
                null,
                contentText,
                footerButton
            );
            nativeAd.register(config, clickable);
            setEnabled(true);
            setOnClickListener(null);
        }
    }

    public final Function0<Unit> getOnCloseAd() {
        return onCloseAd;
    }

    public final void setOnCloseAd(Function0<Unit> function) {
        this.onCloseAd = function;
    }

    public static final void onCloseClick(adv popAdView, View view) {
        // A null callback makes the tap a no-op.
        Function0<Unit> function = popAdView.getOnCloseAd();
        if (function != null) {
            function.invoke();
        }
    }
}
