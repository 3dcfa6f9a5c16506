package velvolor;

import android.app.Activity;
import android.os.Bundle;

/** The Activity that a push notification opens: it hands on to the app's launcher. */
public final class EntryPoint extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
