/*
 * A feed list item that inflates a small ad card layout, caches its child views, and fills them
 * from an attached native ad when bindData is called. initViews runs from the constructor, so the
 * cached fields are assigned before bindData reads them. bindData returns early when no loaded ad
 * is attached. Otherwise it shows the ad parts, hides the placeholder, writes the title,
 * description and button text, and hands a view-id mapping plus the clickable views to the ad
 * object. Deletion goes through the delete icon's click handler, which reports the stored
 * clickPosition to the registered listener.
 */
package velvolor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import client.ext.common.list.ad.widget.BaseAdItemView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import app.module.shared.ads.feed.AdDrawableIds;
import app.module.shared.ads.feed.AdStringIds;
import app.module.shared.ads.feed.manager.ActionHandler;
import app.module.shared.ads.feed.manager.AdPreferences;
import app.module.shared.ads.feed.AdLayoutIds;
import app.module.shared.ads.feed.AdViewIds;
import common.core.base.util.StringDecoder;
import app.module.shared.ads.feed.listener.OnDeleteClickListener;

import adsdk.mediation.api.nativead.NativeAdConfig;
import adsdk.mediation.api.nativead.ItemCatalog;

public final class AdItemView extends BaseAdItemView {

    @Deprecated
    public static final String LOG_TAG = null;

    public View placeholderLayout;

    public View adChoiceContainer;

    public View topLayout;

    public TextView titleText;

    public TextView contentText;

    public TextView footerButton;

    public NativeMediaView mediaView;

    public ImageView adIconView;

    public ImageView deleteIcon;

    public View contentLayout;

    /**
     * Starts at -1 so that a delete click arriving before setClickPosition is ignored by
     * onItemDeleteClick.
     */
    public int clickPosition = -1;

    public OnDeleteClickListener onDeleteClickListener;

    public ViewGroup popRoot;

    public View frameContainer;

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from the delete icon's lambda; it does nothing when the position is negative or no
     * listener is set, so both setClickPosition and setOnClickDeleteListener must be called before
     * a delete reaches the listener.
     */
    public static final void onItemDeleteClick(AdItemView adItem, View view) {
        int pos = adItem.clickPosition;
        if (pos < 0) {
            return;
        }

        OnDeleteClickListener listener = adItem.onDeleteClickListener;
        if (listener != null) {
            listener.onDelete(pos);
        }
    }

    /**
     * The value is read at click time, so a reused item must be given its new position before the
     * user can tap delete, or the old position is reported.
     */
    public final void setClickPosition(int i) {
        this.clickPosition = i;
    }

    public final void setOnClickDeleteListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    /**
     * Inflates with this view as the root, so the layout's children attach directly here; a field
     * below is null if the layout lacks that id, and bindData dereferences most of them without a
     * check.
     */
    public final void initViews() {
        View.inflate(getContext(), AdLayoutIds.ad_flow_small_ad_item_cn, this);
        deleteIcon = (ImageView) findViewById(AdViewIds.iv_delete);
        Log.d(LOG_TAG, StringDecoder.decode("") + deleteIcon + "  ");
        ImageView icon = deleteIcon;
        if (icon != null) {
            // The lambda captures this view, so a click always reports this item's current
            // clickPosition rather than the value at setup time.
            icon.setOnClickListener(v -> AdItemView.onItemDeleteClick(AdItemView.this, v));
        }

        View titleView = findViewById(AdViewIds.card_title);
        titleText = (TextView) titleView;

        View contentView = findViewById(AdViewIds.card_content);
        contentText = (TextView) contentView;

        View topView = findViewById(AdViewIds.top_layout);
        topLayout = topView;

        View popView = findViewById(AdViewIds.pop_ad_root);
        popRoot = (ViewGroup) popView;

        View footerView = findViewById(AdViewIds.card_footer_btn);
        footerButton = (TextView) footerView;

        View constraintTrue = findViewById(AdViewIds.constraintLayout_true);
        contentLayout = constraintTrue;

        View constraintPlaceholder = findViewById(AdViewIds.constraintLayout_placeholder);
        placeholderLayout = constraintPlaceholder;

        View cardBg = findViewById(AdViewIds.card_content_bg);
        mediaView = (NativeMediaView) cardBg;

        View choiceView = findViewById(AdViewIds.ad_choice_container);
        adChoiceContainer = choiceView;

        View iconView = findViewById(AdViewIds.rl_ad_icon);
        adIconView = (ImageView) iconView;

        View frameView = findViewById(AdViewIds.frame_container);
        frameContainer = frameView;
    }

    /**
     * adPosition is passed to the shared ActionHandler; it does not change clickPosition, which
     * only setClickPosition sets.
     */
    @Override
    public void bindData(int adPosition) {
        // Nothing is shown until a loaded native ad is attached
        NativeAdConfig advertisement = this.nativeAd;
        if (advertisement == null || advertisement.getAd() == null) {
            return;
        }

        // 0 is View.VISIBLE and 8 is View.GONE, here and in the calls below.
        setVisibility(0);

        ImageView delIcon = deleteIcon;
        if (delIcon != null) {
            // The delete icon follows the stored switch
            AdPreferences.AdSettings settings = AdPreferences.instance;
            Context ctx = getContext();

            // The switch is read from AdPreferences on every bind, so a change shows up only when
            // the item is bound again.
            boolean isAdSwitchOpen = settings.load(ctx).isEnabled();
            delIcon.setVisibility(isAdSwitchOpen ? 0 : 8);
        }

        TextView btn = footerButton;
        btn.setVisibility(0);

        View placeholderView = placeholderLayout;
        // Swaps the placeholder for the real content: the placeholder becomes GONE and
        // contentLayout becomes VISIBLE.
        placeholderView.setVisibility(8);

        View constraintLayout = contentLayout;
        constraintLayout.setVisibility(0);

        View choiceContainer = adChoiceContainer;
        choiceContainer.setVisibility(0);

        View topRoot = popRoot;
        topRoot.setVisibility(0);

        View frame = frameContainer;
        frame.setBackground(ContextCompat.getDrawable(getContext(), AdDrawableIds.rectangle_f2f2f2_8dp));

        String title = this.nativeAd.getTitle();
        TextView titleView;
        // An empty title leaves whatever text the view already held, for example the title of an
        // earlier ad shown in the same reused row.
        if (!TextUtils.isEmpty(title)) {
            titleView = titleText;
            titleView.setText(title);
        }

        String desc = this.nativeAd.getDescription();
        // Unlike the title, an empty description hides its view entirely, so the card collapses
        // that line.
        if (!TextUtils.isEmpty(desc)) {
            TextView descView = contentText;
            descView.setText(desc);
            TextView descVisible = contentText;
            descVisible.setVisibility(0);
        } else {
            TextView descHidden = contentText;
            descHidden.setVisibility(8);
        }

        View topLayoutView = topLayout;
        topLayoutView.setVisibility(0);

        String cta = this.nativeAd.getButtonText();
        // When the ad has no button text, the string resource AdStringIds.ad_more is shown
        // instead, so the button is never blank.
        if (!TextUtils.isEmpty(cta)) {
            TextView ctaView = footerButton;
            ctaView.setText(cta);
        } else {
            TextView ctaView = footerButton;
            ctaView.setText(AdStringIds.ad_more);
        }

        ViewGroup container = popRoot;
        // Clears any click listener left on popRoot from an earlier bind before the new ad is
        // bound.
        container.setOnClickListener(null);

        ViewGroup popContainer = popRoot;
        // The builder is scoped to popRoot and is told which layout ids hold the title, content,
        // icon, background, footer and choice views.
        ItemCatalog.WorkerPool builder = new ItemCatalog.WorkerPool(popContainer);

        builder.setTitleId(AdViewIds.card_title);
        builder.setContentId(AdViewIds.card_content);
        builder.setIconId(AdViewIds.rl_ad_icon);
        builder.setBackgroundId(AdViewIds.card_content_bg);
        builder.setFooterId(AdViewIds.card_footer_btn);
        builder.setChoiceId(AdViewIds.ad_choice_container);

        ItemCatalog binder = builder.build();

        ActionHandler helper = ActionHandler.getInstance();
        // The position is stored on a singleton, so it holds the position of whichever item was
        // bound most recently.
        helper.setPosition(adPosition);

        ActionHandler handler = ActionHandler.getInstance();

        NativeMediaView mediaRef = mediaView;

        ImageView iconRef = adIconView;

        TextView ttl = titleText;

        TextView bodyVal = contentText;

        TextView ctaButton = footerButton;

        // The media, icon, title, description and button views are collected here and passed with
        // the binder to bindViews.
        List<View> interactiveViews =
                handler.collectViews(mediaRef, iconRef, ttl, bodyVal, ctaButton);

        NativeAdConfig adConfig = this.nativeAd;
        adConfig.bindViews(binder, interactiveViews);

        setEnabled(true);
        // The root itself gets no click listener of its own.
        setOnClickListener(null);
    }
}
