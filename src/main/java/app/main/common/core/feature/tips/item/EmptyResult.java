/*
 * Drives an empty-result tip panel. It binds a tip view, a retry button and an action button from
 * rootView, forwards their clicks to the presenter, and steps a guide popup through ActionHandler.
 * checkGuide runs on resume, on a template change and whenever a guide popup is cancelled.
 * showGuide then shows at most one guide step (1, 256 or 4096), anchored to the retry button, the
 * list's guide target or the action button. The flags userRetried, templateGuideShown and
 * guidePending carry over between these calls and hold back later guides.
 */
package app.main.common.core.feature.tips.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import lib.core.app.AppContextHolder;
import app.config2.FeatureFlags;
import common.core.base.util.StringDecoder;
import app.main.ui.editor.view.contract.Presenter;
import app.main.common.core.feature.tips.guide.ActionHandler;
import app.main.common.core.util.DateParser;
import app.main.common.device.DeviceUtils;
import app.ad.common.loader.params.util.AdLoaderParams;
import app.main.common.core.data.model.entity.template.Template;
import app.guide.view.ItemCallback;
import app.guide.view.CacheWriter;

public class EmptyResult extends TipItem {

    static {
        StringDecoder.decode("");
    }

    /**
     * Falls back to the context from AppContextHolder when rootView has not been set.
     */
    private Context getContext() {
        if (rootView == null) {
            return AppContextHolder.getContext();
        }

        return rootView.getContext();
    }

    @SuppressWarnings("all")
    public ItemCallback createRetryCallback() {
        // Does the same work as the retry branch of onClick: it sets userRetried and reloads only
        // when a presenter exists, then always sends a report through DateParser.
        return v -> {

            if (presenter != null) {
                userRetried = true;
                ((Presenter) presenter).reload();
            }
            DateParser.report(StringDecoder.decode(""), null, null, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, null);
        };
    }

    public ItemCallback createActionCallback() {
        // The subclass hook runs first, even without a presenter, then presenter.onAction, then
        // the report, matching the action branch of onClick.
        return v -> {
            onActionClicked();
            if (presenter != null) {
                ((Presenter) presenter).onAction();
            }
            DateParser.report(StringDecoder.decode(""), null, null, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, null);
        };
    }

    public CacheWriter guideCancelListener;

    public CacheWriter getGuideCancelListener() {
        // Created lazily, so every guide step shares one listener. On cancel it dismisses the
        // popup and re-runs checkGuide so the next step can show; it does nothing once rootView is
        // null.
        if (guideCancelListener == null) {
            guideCancelListener = v -> {
                if (rootView == null) {
                    return;
                }
                ActionHandler.dismiss();
                checkGuide();
            };
        }
        return guideCancelListener;
    }

    @Override
    public void onShown() {
        super.onShown();
        // Refreshes only when a list is attached and the auto-save flag is on; the same flag also
        // suppresses every guide in showGuide.
        if (listView != null && FeatureFlags.isAutoSaveEnabled()) {
            listView.refresh();
        }
    }

    public View actionButton;
    public View retryButton;
    public View tipView;
    public Template template;

    /**
     * Cleared once ActionHandler reports state 4369; after that checkGuide does nothing.
     */
    public boolean guidePending = true;

    /**
     * 用户是否主动点击重新加载
     */
    public boolean userRetried = false;

    /**
     * 表情的显示状态
     */
    public boolean showEmotion = false;

    /**
     * Set when the action-button guide (step 4096) is shown; afterwards onTemplateChanged skips
     * checkGuide and advanced states show nothing.
     */
    public boolean templateGuideShown = false;

    @Override
    public void initViews() {
        super.initViews();
        // Needs rootView to be set; the ids a6k and ann must match the cases handled in onClick.
        tipView = rootView.findViewById(R.id.es);
        tipView.setVisibility(View.VISIBLE);

        retryButton = rootView.findViewById(R.id.a6k);
        retryButton.setOnClickListener(this);

        actionButton = rootView.findViewById(R.id.ann);
        actionButton.setOnClickListener(this);

        // Passes a showEmotion value set before the views existed on to the list.
        if (listView != null) {
            listView.setEmotion(showEmotion);
        }
    }

    public void setShowEmotion(boolean isShow) {
        showEmotion = isShow;
        if (listView != null) {
            listView.setEmotion(isShow);
        }
    }

    public void resetRetry() {
        userRetried = false;
        // Clears the retry flag and passes 16, the same step isUserRetrying checks, to
        // ActionHandler.reset.
        ActionHandler.reset(16);
    }

    @Override
    public void checkGuide() {
        if (guidePending) {
            int newValue = ActionHandler.getState();
            if (newValue == 4369) {
                guidePending = false;
            } else {
                if (!ActionHandler.isShowing()) {
                    // States of 257 or more show a guide only if the action-button guide has not
                    // been shown yet. For example, state 300 with templateGuideShown true returns
                    // without a guide, while state 200 always calls showGuide.
                    if (isAdvancedStep(newValue)) {
                        if (templateGuideShown) {
                            return;
                        }
                        showGuide();
                    } else {
                        showGuide();
                    }
                }
            }
        }
    }

    @Override
    public void onTemplateChanged(Template template) {
        super.onTemplateChanged(template);
        if (templateGuideShown) {
            return;
        }
        checkGuide();
    }

    public final void showGuide() {
        // Returns while a user-started retry is pending, the tip view is not visible, the current
        // template is locked or rootView is missing; tipView is read here, so initViews must
        // already have run.
        if (isUserRetrying()||tipView.getVisibility() != View.VISIBLE||isTemplateLocked() || rootView == null) {
            return;
        }
        if (FeatureFlags.isAutoSaveEnabled()) {
            return;
        }
        // Dismisses any open popup first, so only one guide is visible. Steps are tried in the
        // order 1, 256, 4096, and the first that shouldShow wins.
        ActionHandler.dismiss();
        if (ActionHandler.shouldShow(1)) {
            retryButton.post(() -> ActionHandler.show(getContext(), retryButton, createRetryCallback(), getGuideCancelListener(), 1, AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.fk)));
        } else if (ActionHandler.shouldShow(256)) {
            RecyclerView guideTargetView = listView.getGuideTargetView();
            // With list data the guide attaches to the list's target view and can be cancelled
            // only when a current template exists. With an empty list it just installs the cancel
            // listener, so a later cancel re-runs checkGuide.
            if (listView.getDataCount() > 0) {
                ActionHandler.show(getContext(), guideTargetView, null, listView.getCurrentTemplate() != null ? getGuideCancelListener() : null, 256, 0);
            } else {
                listView.post(() -> listView.setCancelListener(getGuideCancelListener()));
            }
        } else if (ActionHandler.shouldShow(4096)) {
            // Without a current template nothing is shown and templateGuideShown stays false, so
            // step 4096 can be tried again later.
            if (listView.getCurrentTemplate() == null) {
                return;
            }
            templateGuideShown = true;
            actionButton.post(() -> ActionHandler.show(getContext(), actionButton, createActionCallback(), v -> {
                ActionHandler.dismiss();
            }, 4096, AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.fk)));
        }
    }


    public boolean isUserRetrying() {
        // True only while the user has clicked retry and step 16 should still show.
        return userRetried && ActionHandler.shouldShow(16);
    }

    public final boolean isTemplateLocked() {
        // A template set through setTemplate takes precedence over the list's current one, and
        // listView must exist when none is set. Locked means not free, user not VIP, and
        // AdLoaderParams.provider false for its id; a paid template is unlocked for a VIP user.
        Template current = this.template == null ? listView.getCurrentTemplate() : this.template;
        return current != null && !current.isFree() && !DeviceUtils.isVip() && !(AdLoaderParams.provider(current.getId()));
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    public final boolean isAdvancedStep(int newValue) {
        return newValue >= 257;
    }

    @Override
    public void onLinkStateChanged(int linkState) {
        // States 0 and 1 show the tip. State 2 hides it while keeping its layout space, which also
        // blocks showGuide. Other values leave visibility unchanged.
        switch (linkState) {
            case 0:
            case 1:
                if (tipView != null) {
                    tipView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (tipView != null) tipView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a6k: {
                if (presenter != null) {
                    // Set only when a presenter exists; it then blocks guides through
                    // isUserRetrying until resetRetry clears it.
                    userRetried = true;
                    ((Presenter) presenter).reload();
                }
                break;
            }
            case R.id.ann: {
                onActionClicked();
                if (presenter != null) {
                    ((Presenter) presenter).onAction();
                }
                break;
            }
        }
    }

    /**
     * Hook for subclasses, called when the action button is clicked.
     */
    public void onActionClicked() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the guide on every resume, so a step that was skipped earlier can show once
        // conditions change.
        checkGuide();
    }
}
