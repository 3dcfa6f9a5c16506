/*
 * Implements both ActionHandler callbacks with the same behaviour as OrderDialogMessageAction.
 * Each formats R.string.ajc with R.string.atp, passes the result to ChannelResolver and shows it
 * as a toast, so the guide and the close show identical text.
 */
package app.billing.ui.vip.order;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telsalix.cameraorpcts.R;

import java.util.Arrays;

import app.billing.vip.ActionHandler;
import common.core.base.ui.ToastHelper;
import common.core.base.util.StringDecoder;
import core.lang.internal.ChannelResolver;
import kotlin.jvm.internal.StringCompanionObject;

public final class OrderDialogMessageHandler implements ActionHandler {
    /**
     * The activity supplies the resources and the toast context for both callbacks, so it must
     * outlive the handler's use.
     */
    public final FragmentActivity activity;

    public OrderDialogMessageHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void showGuide() {
        // Builds the message fresh on each call, so a locale change between calls is picked up.
        Activity activity = this.activity;
        StringCompanionObject migration = StringCompanionObject.INSTANCE;
        String string = activity.getString(R.string.ajc);
        Object[] objArr = {this.activity.getString(R.string.atp)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        ChannelResolver.showMessage(format, StringDecoder.decode(""));
        ToastHelper.show(activity, format);
    }

    /**
     * Closing shows exactly the same message as showGuide; changing one body without the other
     * makes them differ.
     */
    @Override
    public void onClose() {
        Activity activity = this.activity;
        StringCompanionObject migration = StringCompanionObject.INSTANCE;
        String string = activity.getString(R.string.ajc);
        Object[] objArr = {this.activity.getString(R.string.atp)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        ChannelResolver.showMessage(format, StringDecoder.decode(""));
        ToastHelper.show(activity, format);
    }
}
