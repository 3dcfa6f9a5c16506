/*
 * Shows an agreement dialog over an otherwise empty activity that is started with a gate key and a
 * cancel flag. Agreeing opens the gate for that key through AppGate. The dismiss listener finishes
 * the activity after either button or a cancel.
 */
package velvolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.telsalix.cameraorpcts.R;

import platform.gate.base.AppGate;

/**
 * The agreement page of a gate: agree opens the gate, anything else leaves it closed.
 */
public final class ace extends Activity {
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_CANCELABLE = "cancelable";

    public static void launch(FragmentActivity activity, int type, String key, boolean cancelable) {
        activity.startActivity(new Intent(activity, ace.class).putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_CANCELABLE, cancelable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra(EXTRA_KEY);
        // Cancelable defaults to true when the extra is missing, so back or an outside tap closes
        // the dialog and leaves the gate shut.
        new AlertDialog.Builder(this)
                .setMessage(R.string.gate_agreement)
                .setCancelable(getIntent().getBooleanExtra(EXTRA_CANCELABLE, true))
                .setPositiveButton(R.string.gate_agree, (dialog, which) -> AppGate.of(this).open(key))
                .setNegativeButton(R.string.gate_disagree, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
