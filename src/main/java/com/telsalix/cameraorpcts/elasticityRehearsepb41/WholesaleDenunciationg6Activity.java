/*
 * Shows a single screen: onCreate calls super.onCreate first, as Android requires, then sets
 * R.layout.is as its content.
 */
package com.telsalix.cameraorpcts.elasticityRehearsepb41;

import android.app.Activity;
import android.os.Bundle;

import com.telsalix.cameraorpcts.R;

public class WholesaleDenunciationg6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is);
    }
}
