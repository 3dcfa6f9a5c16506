/*
 * Lets the order flow go ahead only when AppGate reports the gate open for this activity;
 * otherwise it starts the unlock flow and returns false.
 */
package app.billing.ui.vip.order;

import androidx.fragment.app.FragmentActivity;

import velvolor.ace;

import app.billing.ui.check.BaseActivity;
import common.core.base.util.StringDecoder;
import platform.gate.base.AppGate;
import platform.gate.base.Result;

public final class OrderDialogGateCheck implements BaseActivity {
    public final FragmentActivity activity;

    public OrderDialogGateCheck(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    // Returns true when the gate is open; otherwise launches the unlock flow and returns false.
    @Override
    public boolean check() {
        Result result = AppGate.getMaxIterations(this.activity).isOpen(StringDecoder.decode(""));
        // Only Result.OPEN passes; every other result takes the launch path.
        if (Result.OPEN == result) {
            return true;
        }
        // The flow is started before false is returned, so false means the flow is already
        // showing.
        ace.launch(this.activity, 1, "", true);
        return false;
    }
}
