// Stand-in for the third-party pay SDK: no pay app answers on this device, so every payment fails.
package app.billing.pay;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class BasePage {
    public static final BasePage enabled = new BasePage();

    private BasePage() {
    }

    public void start(Activity activity, String order, Function0<?> success, Function0<?> cancel, Function0<?> failure) {
        failure.invoke();
    }
}
