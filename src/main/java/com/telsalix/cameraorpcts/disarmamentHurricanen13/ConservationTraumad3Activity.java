/*
 * Shows a single screen: onCreate calls super.onCreate first, as Android requires, then sets
 * R.layout.id as its content.
 */
package com.telsalix.cameraorpcts.disarmamentHurricanen13;

import android.app.Activity;
import android.os.Bundle;

import com.telsalix.cameraorpcts.R;

public class ConservationTraumad3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
