/*
 * Shows a single screen: onCreate calls super.onCreate first, as Android requires, then sets
 * R.layout.i_ as its content.
 */
package com.telsalix.cameraorpcts.deploymentDeductx23;

import android.app.Activity;
import android.os.Bundle;

import com.telsalix.cameraorpcts.R;

public class InaugurateSymphonyf5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_);
    }
}
