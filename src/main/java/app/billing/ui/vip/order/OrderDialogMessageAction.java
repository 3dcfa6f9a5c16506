package app.billing.ui.vip.order;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telsalix.cameraorpcts.R;

import java.util.Arrays;

import app.common.base.toast.ToastHelper;
import app.common.base.util.StringDecoder;
import core.Routes;
import core.lang.functions.Function;
import core.lang.internal.ChannelResolver;
import core.lang.internal.DbMigration;
import core.lang.internal.Lambda;

public final class OrderDialogMessageAction extends Lambda implements Function {
    public final FragmentActivity $activity;

    @Override
    public Object invoke() {
        showMessage();
        return Routes.UNIT;
    }

    public OrderDialogMessageAction(FragmentActivity fragmentActivity) {
        super(0);
        this.$activity = fragmentActivity;
    }

    public final void showMessage() {
        Activity activity = this.$activity;
        DbMigration migration = DbMigration.DEFAULT;
        String string = activity.getString(R.string.ajc);
        Object[] objArr = {this.$activity.getString(R.string.atp)};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        ChannelResolver.showMessage(format, StringDecoder.decode(""));
        ToastHelper.show(activity, format);
    }
}
