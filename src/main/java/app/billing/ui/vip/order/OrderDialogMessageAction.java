/*
 * A no-argument callback that builds one localized message from two string resources. It sends the
 * message to ChannelResolver and also shows it as a toast.
 */
package app.billing.ui.vip.order;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telsalix.cameraorpcts.R;

import java.util.Arrays;

import common.core.base.ui.ToastHelper;
import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import core.lang.internal.ChannelResolver;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;

public final class OrderDialogMessageAction extends Lambda implements Function0 {
    /**
     * Used both to look up resources and as the toast context, so it must still be alive when
     * invoke runs.
     */
    public final FragmentActivity $activity;

    @Override
    public Object invoke() {
        showMessage();
        return Unit.INSTANCE;
    }

    public OrderDialogMessageAction(FragmentActivity fragmentActivity) {
        super(0);
        this.$activity = fragmentActivity;
    }

    public final void showMessage() {
        Activity activity = this.$activity;
        StringCompanionObject migration = StringCompanionObject.INSTANCE;
        // This resource is the format pattern and R.string.atp is its single argument; if the
        // pattern were "Open %s" and the argument "Settings", the result would be "Open Settings".
        String string = activity.getString(R.string.ajc);
        Object[] objArr = {this.$activity.getString(R.string.atp)};
        // String.format uses the default locale, and the copied array still holds the one
        // argument.
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        // The same text goes to ChannelResolver first and then to the toast.
        ChannelResolver.showMessage(format, StringDecoder.decode(""));
        ToastHelper.show(activity, format);
    }
}
