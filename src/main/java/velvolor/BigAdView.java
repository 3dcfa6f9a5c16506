/*
 * Native ad card view that inflates one of two layouts, caches its child views, and on bind fills
 * the title, body and call-to-action from the current native ad before handing the views to the
 * ad's prepare call. The static isVertical flag picks the layout once, inside the constructor, so
 * Companion.setVertical or updateLayoutMode must run before a view is built. Every instance shares
 * that flag. Delete taps report the stored clickPosition to the registered listener.
 */
package velvolor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ads.card.layout.base.widget.ApdidSnapshot;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import app.module.common.feature.ad.AdDrawableIds;
import app.module.common.feature.ad.AdStringIds;
import app.module.common.feature.ad.manager.ActionHandler;
import app.module.common.feature.ad.manager.AdSettings;
import app.module.common.feature.ad.AdLayoutIds;
import app.module.common.feature.ad.AdViewIds;
import app.module.common.feature.ad.listener.OnDeleteClickListener;
import app.module.common.util.ClearTouchHandler;

import sdk.mediation.common.nativead.NativeAd;
import sdk.mediation.common.nativead.NativeAdConfig;

import runtime.jvm.internal.AppStringProvider;

public final class BigAdView extends ApdidSnapshot {
    public static final Companion Companion = new Companion(null);
    public ImageView deleteIcon;
    public TextView titleText;
    public TextView contentText;
    public View topLayout;
    public ViewGroup cardRoot;
    public View contentLayout;
    public View placeholderLayout;
    public NativeMediaView mediaView;
    public TextView footerButton;
    public View adChoiceContainer;
    public FrameLayout bannerContainer;
    public ImageView adIcon;
    public ViewGroup popRoot;
    public View frameContainer;
    /**
     * Static and read only in initViews, so changing it affects only views constructed afterwards,
     * not ones already inflated.
     */
    public static boolean isVertical;

    /**
     * -1 means no position yet; onDeleteClick ignores negative values, so delete taps do nothing
     * until a non-negative position is set.
     */
    public int clickPosition = -1;
    public OnDeleteClickListener clickListener;

    public final void setClickPosition(int position) {
        this.clickPosition = position;
    }

    public final void setOnClickDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        clickListener = onDeleteClickListener;
    }

    public BigAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    @Override
    public void bind(int position) {
        NativeAd nativeAd = this.nativeAd;
        // Without a loaded ad the method returns before touching any visibility, so the view keeps
        // whatever state it had.
        if (nativeAd == null) return;
        if (nativeAd.ad() == null) return;

        setVisibility(VISIBLE);
        ImageView deleteView = this.deleteIcon;
        if (deleteView != null) {
            AdSettings.Companion settings = AdSettings.Companion;
            Context context = getContext();
            // Re-evaluated on each bind from AdSettings, overriding the VISIBLE set in initViews.
            deleteView.setVisibility(settings.getInstance(context).isDeleteEnabled() ? VISIBLE : GONE);
        }
        // Swaps the placeholder for the real content. Unlike deleteIcon, these fields are used
        // without null checks, so the inflated layout must contain every one of these ids.
        View view = this.placeholderLayout;
        view.setVisibility(GONE);
        view = this.contentLayout;
        view.setVisibility(VISIBLE);
        view = this.adChoiceContainer;
        view.setVisibility(VISIBLE);
        view = this.cardRoot;
        view.setVisibility(VISIBLE);
        view = this.frameContainer;
        view.setBackground(ContextCompat.getDrawable(getContext(), AdDrawableIds.rectangle_f2f2f2_8dp));
        view = this.topLayout;
        view.setVisibility(VISIBLE);
        String label = nativeAd.getTitle();
        // An empty title leaves the view's previous text in place, whether from the layout or an
        // earlier bind.
        if (TextUtils.isEmpty(label) == false) {
            TextView titleView = this.titleText;
            titleView.setText(label);
        }
        String body = nativeAd.getText();
        if (TextUtils.isEmpty(body) == false) {
            TextView contentView = this.contentText;
            contentView.setText(body);
            contentView = this.contentText;
            contentView.setVisibility(VISIBLE);
        } else {
            TextView contentView = this.contentText;
            contentView.setVisibility(GONE);
        }
        String call2Action = nativeAd.getCallToAction();
        if (TextUtils.isEmpty(call2Action) == false) {
            TextView footerView = this.footerButton;
            footerView.setText(call2Action);
        } else {
            TextView footerView = this.footerButton;
            // Falls back to the ad_more string resource when the ad gives no call-to-action.
            footerView.setText(AdStringIds.ad_more);
        }
        ViewGroup adRootLayout = this.cardRoot;
        // Clears any click listener on the card root before it is passed to the builder below.
        adRootLayout.setOnClickListener(null);
        ViewGroup binderRoot = this.cardRoot;
        // The builder maps view ids inside cardRoot to the ad's title, content, icon, media,
        // footer and choice roles.
        NativeAdConfig.Builder builder = new NativeAdConfig.Builder(binderRoot);
        builder.bindTitle(AdViewIds.card_title);
        builder.bindContent(AdViewIds.card_content);
        builder.bindIcon(AdViewIds.rl_ad_icon);
        builder.bindContentBg(AdViewIds.card_content_bg);
        builder.bindFooter(AdViewIds.card_footer_btn);
        builder.bindChoice(AdViewIds.ad_choice_container);
        NativeAdConfig adConfig = builder.build();

        ActionHandler actionHandler = ActionHandler.instance();
        // The position goes to the ActionHandler instance before the views are bound.
        actionHandler.setPosition(position);

        ActionHandler viewHandler = ActionHandler.instance();
        NativeMediaView nativeMediaView = this.mediaView;
        ImageView iconView = this.adIcon;
        TextView titleView = this.titleText;
        TextView contentView = this.contentText;
        TextView footerView = this.footerButton;
        List<View> nativeViews = viewHandler.bindViews(nativeMediaView, iconView, titleView, contentView, footerView);

        // Needs both the id-based config and the concrete view list built above.
        nativeAd.prepare(adConfig, nativeViews);
        setEnabled(true);
        setOnClickListener(null);
    }

    public static final void setVertical(boolean z) {
        isVertical = z;
    }

    /**
     * Called from the delete icon's lambda with this view as adView.
     */
    public static final void onDeleteClick(BigAdView adView, View view) {
        if (adView.clickPosition < 0) {
            return;
        }
        OnDeleteClickListener onDeleteClickListener = adView.clickListener;
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDelete(adView.clickPosition);
        }
    }

    public final void initViews() {
        // The layout is chosen here, once per instance, from the static isVertical flag.
        View.inflate(getContext(), isVertical ? AdLayoutIds.ad_big_ad_item_vertical : AdLayoutIds.ad_big_ad_item, this);
        this.deleteIcon = findViewById(AdViewIds.iv_delete);
        ImageView shownDeleteIcon = this.deleteIcon;
        if (shownDeleteIcon != null) shownDeleteIcon.setVisibility(VISIBLE);
        ImageView clickableDeleteIcon = this.deleteIcon;
        if (clickableDeleteIcon != null) clickableDeleteIcon.setOnClickListener(v -> onDeleteClick(this, v));
        View titleView = findViewById(AdViewIds.card_title);
        this.titleText = (TextView) titleView;
        View contentView = findViewById(AdViewIds.card_content);
        this.contentText = (TextView) contentView;
        View topView = findViewById(AdViewIds.top_layout);
        this.topLayout = topView;
        // Also looked up again as popRoot below, so cardRoot and popRoot hold the same view.
        View cardRootView = findViewById(AdViewIds.pop_ad_root);
        this.cardRoot = (ViewGroup) cardRootView;
        View contentLayoutView = findViewById(AdViewIds.constraintLayout_true);
        this.contentLayout = contentLayoutView;
        View placeholderView = findViewById(AdViewIds.constraintLayout_placeholder);
        this.placeholderLayout = placeholderView;
        View mediaContentView = findViewById(AdViewIds.card_content_bg);
        this.mediaView = (NativeMediaView) mediaContentView;
        View footerView = findViewById(AdViewIds.card_footer_btn);
        this.footerButton = (TextView) footerView;
        View adChoiceView = findViewById(AdViewIds.ad_choice_container);
        this.adChoiceContainer = adChoiceView;
        View bannerView = findViewById(AdViewIds.banner_ad_container);
        this.bannerContainer = (FrameLayout) bannerView;
        View iconView = findViewById(AdViewIds.rl_ad_icon);
        this.adIcon = (ImageView) iconView;
        View popRootView = findViewById(AdViewIds.pop_ad_root);
        this.popRoot = (ViewGroup) popRootView;
        View frameView = findViewById(AdViewIds.frame_container);
        this.frameContainer = frameView;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void setVertical(boolean isVertical) {
            BigAdView.setVertical(isVertical);
        }

        /**
         * Returns 132 dp in pixels plus count * 100 / 178, added without dp conversion; for
         * example, count 356 adds 200 to the converted 132 dp.
         */
        public final float computeHeight(Context context, float count) {
            return ClearTouchHandler.dpToPx(context, 132.0F) + (count * 100 / 178);
        }

        /**
         * Uses a 188 dp base, 56 dp more than computeHeight, with the same count term. For count
         * 178, height must reach 188 dp in pixels plus 100. It only affects views constructed
         * after the call.
         */
        public final void updateLayoutMode(Context context, float count, int height) {
            // The vertical layout is used when the given height leaves room for it.
            setVertical(height >= ClearTouchHandler.dpToPx(context, 188.0F) + (count * 100 / 178));
        }

        /**
         * The argument is ignored; this simply delegates to the no-argument constructor.
         */
        public Companion(AppStringProvider id) {
            this();
        }
    }
}
