// Stand-in for the sign-in SDK's phone-login screen: it signs no one in; it closes at once as cancelled.
package cn.credit.account.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PhoneLoginActivity extends Activity {
    private static final String EXTRA_DEBUG = "debug";

    public static void startActivity(Context context, boolean debug) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_DEBUG, debug);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
