/*
 * Shows a consent dialog anchored to the bottom of the screen that the user cannot cancel, and
 * reports the user's choice through two callbacks. The dialog and its views are built lazily by
 * DialogFactory the first time getDialog() runs, whether through show(), isShowing(),
 * setOnShowListener() or dismissDialog(). The agree button dismisses the dialog and runs
 * agreeCallback. The first disagree click calls expand(), which swaps in second-stage text and
 * labels. A second disagree click dismisses the dialog and runs disagreeCallback.
 */
package app.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import velvolor.LinkOpener;

import app.ui.click.ClickBinder;
import com.blankj.utilcode.util.SpanUtils;
import com.guard.strings.runtime.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheWriter implements DialogHost {
    public final ComponentActivity activity;
    public final Function0<Unit> agreeCallback;
    public final Function0<Unit> disagreeCallback;
    /**
     * False until the first disagree click; after that, the next disagree click closes the dialog
     * instead of switching text.
     */
    public boolean expanded;
    /**
     * The window and view fields stay null until this lazy value is first read, so expand() must
     * not run before the dialog exists.
     */
    public final Lazy<Dialog> dialogLazy;
    /**
     * Kept so expand() can re-apply gravity and size after the text changes; it may be null, and
     * every use checks for that.
     */
    public Window window;
    public View rootView;
    public TextView titleView;
    public TextView contentView;
    public TextView disagreeButton;
    public TextView agreeButton;

    public CacheWriter(ComponentActivity activity, Function0<Unit> agreeCallback,
                       Function0<Unit> disagreeCallback) {
        this.activity = activity;
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;

        // A zero-argument Kotlin lambda whose invoke builds the dialog and fills every view field
        // of CacheWriter as a side effect.
        final class DialogFactory extends Lambda<Dialog> implements Function0<Dialog> {
            @Override
            public final Dialog invoke() {
                Dialog d = new Dialog(CacheWriter.this.getActivity(), Styles.nc_camera_Theme_privacy_agreement_dialog);
                CacheWriter cw = CacheWriter.this;
                // Together with setCancelable(false), this blocks both outside touches and the
                // back key, so the user can only close the dialog with one of the two buttons.
                d.setCanceledOnTouchOutside(false);
                d.setCancelable(false);
                cw.window = d.getWindow();
                Window w = d.getWindow();
                if (w != null) w.setGravity(Gravity.BOTTOM);
                Window w2 = d.getWindow();
                if (w2 != null) w2.setWindowAnimations(Styles.nc_camera_privacy_agreement_dialog_animation);

                // The layout is inflated with no parent, so its root layout params are not
                // applied; the size is set later by setLayout on the window.
                View inflated = View.inflate(cw.getActivity(), LayoutIds.nc_camera_dialog_privacy_agreement, null);
                cw.rootView = inflated;

                View rv = cw.rootView;
                View v1 = rv.findViewById(IdResources.titleView);
                cw.titleView = (TextView) v1;

                View rv2 = cw.rootView;
                View v2 = rv2.findViewById(IdResources.content);
                cw.contentView = (TextView) v2;

                View rv3 = cw.rootView;
                View v3 = rv3.findViewById(IdResources.btn_disagree);
                cw.disagreeButton = (TextView) v3;

                View rv4 = cw.rootView;
                View v4 = rv4.findViewById(IdResources.btn_agree);
                cw.agreeButton = (TextView) v4;

                TextView btn1 = cw.disagreeButton;
                // This is the first-stage label; expand() replaces it on the first refusal.
                btn1.setText(TipItem.nc_camera_first_disagree);

                TextView prev = cw.contentView;
                cw.setupAgreementText(prev);

                TextView dbtn = cw.disagreeButton;
                // The disagree click goes through NoOpAction to expandPanel, which gives the
                // two-step refusal.
                ClickBinder.setOnClickListener(dbtn, new NoOpAction(cw));

                TextView abtn = cw.agreeButton;
                // The local dialog is passed in instead of calling getDialog(), because the lazy
                // has no value yet while this initializer runs.
                ClickBinder.setOnClickListener(abtn, new ReloadAction(d, cw));

                Window finalWin = d.getWindow();
                if (finalWin != null) {
                    View rv5 = cw.rootView;
                    finalWin.setContentView(rv5);
                }
                Window finalWin2 = d.getWindow();
                if (finalWin2 != null)
                    finalWin2.setLayout(-1, -2);
                return d;
            }

            public DialogFactory() {
                super(0);
            }
        }
        this.dialogLazy = LazyKt.lazy(new DialogFactory());
    }

    /**
     * Each of these static helpers opens, in the given activity, a link that AppStringProvider
     * builds for cw's activity; the click spans call them.
     */
    public static final void openUserAgreement(ComponentActivity activity, CacheWriter cw, View v) {
        LinkOpener.Companion.open(activity,
                AppStringProvider.Companion.getInstance().userAgreementLink(cw.getActivity()));
    }

    public static final void openPrivacyPolicy(ComponentActivity activity, CacheWriter cw, View v) {
        LinkOpener.Companion.open(activity,
                AppStringProvider.Companion.getInstance().privacyPolicyLink(cw.getActivity()));
    }

    public static final void openThirdParty(ComponentActivity activity, CacheWriter cw, View v) {
        LinkOpener.Companion.open(activity,
                AppStringProvider.Companion.getInstance().privacyPolicyLink(cw.getActivity()));
    }

    public static final void openChildPolicy(ComponentActivity activity, CacheWriter cw, View v) {
        LinkOpener.Companion.open(activity,
                AppStringProvider.Companion.getInstance().userAgreementLink(cw.getActivity()));
    }

    /**
     * This is the static entry point that NoOpAction uses to reach expand().
     */
    public static final void expandPanel(CacheWriter cw) {
        cw.expand();
    }

    public final ComponentActivity getActivity() {
        return activity;
    }

    @Override
    public boolean isShowing() {
        // Calling this before show() still builds the dialog, because getDialog() forces the lazy
        // value.
        return getDialog().isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    public final Function0<Unit> getAgreeCallback() {
        return agreeCallback;
    }

    // The first refusal shows the follow-up text; a second refusal dismisses and reports it.
    public final void expand() {
        if (expanded) {
            dismissDialog();
            disagreeCallback.invoke();
        } else {
            // The flag is set first, so a later refusal takes the dismiss branch even though only
            // the views change here.
            expanded = true;
            TextView cv = contentView;
            showPrivacyText(cv);
            TextView tv = titleView;
            tv.setText(TipItem.nc_camera_user_agreement_title_2);
            TextView ab = agreeButton;
            ab.setText(TipItem.nc_camera_agree_and_next);
            TextView db = disagreeButton;
            db.setText(TipItem.nc_camera_disagree_then_exit);
            // Gravity and wrap-content height are re-applied after the text is swapped, so the
            // window resizes to the new content while staying at the bottom.
            Window w = window;
            if (w != null) w.setGravity(Gravity.BOTTOM);
            Window w2 = window;
            if (w2 != null) w2.setLayout(-1, -2);
        }
    }

    /**
     * Fills the view with the first-stage text using SpanUtils. Each append starts a segment, and
     * the color, size or click calls that follow apply to that segment. setFontSize(13, true)
     * means 13dp. Three plain lines are followed by one line mixing plain text with two links,
     * which open the user agreement and the privacy policy.
     */
    public final void setupAgreementText(TextView view) {
        ComponentActivity activity = this.activity;

        SpanUtils b = SpanUtils.with(view);
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.appendLine();
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.appendLine();
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.appendLine();
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        // The click span colors the segment with the link color, and the lambda routes the tap to
        // openUserAgreement with this activity and instance.
        b.setClickSpan(ContextCompat.getColor(activity, TipView.nc_camera_argument_link_color),
                true,
                (v) -> openUserAgreement(activity, this, v));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setClickSpan(ContextCompat.getColor(activity, TipView.nc_camera_argument_link_color),
                true,
                (v) -> openPrivacyPolicy(activity, this, v));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        // create() builds the spanned text and sets it on the view passed to with().
        b.create();
    }

    public final Dialog getDialog() {
        // The first call runs DialogFactory; later calls return the same Dialog instance.
        return (Dialog) dialogLazy.getValue();
    }

    public void dismissDialog() {
        getDialog().dismiss();
    }

    /**
     * Builds the second-stage text that expand() shows. The app name from resources is placed
     * between two plain segments, and it is followed by two links that route through
     * openThirdParty and openChildPolicy.
     */
    public final void showPrivacyText(TextView view) {
        ComponentActivity activity = this.activity;

        // The app name is read from the view's resources and joined into the first segment, so it
        // gets the same size and color as the text around it.
        String appName = view.getResources().getString(TipItem.app_name);

        SpanUtils b = SpanUtils.with(view);
        String pre = StringDecoder.decode("");
        b.append(pre + appName + StringDecoder.decode(""));
        b.setFontSize(13, true);
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));

        b.append(StringDecoder.decode(""));
        b.setClickSpan(ContextCompat.getColor(activity, TipView.nc_camera_argument_link_color),
                true,
                (v) -> openThirdParty(activity, this, v));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setForegroundColor(ContextCompat.getColor(activity, TipView.nc_base_color_464646));
        b.setClickSpan(ContextCompat.getColor(activity, TipView.nc_camera_argument_link_color),
                true,
                (v) -> openChildPolicy(activity, this, v));
        b.setFontSize(13, true);
        b.append(StringDecoder.decode(""));
        b.setFontSize(13, true);
        // As in setupAgreementText, this replaces the view's whole text instead of adding to it.
        b.create();
    }
}
