package com.telsalix.cameraorpcts.disarmamentHurricanen13;

import android.app.Activity;
import android.os.Bundle;

public class CosyCaptiveg6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup must run before the raw layout id is inflated.
        super.onCreate(savedInstanceState);
        // layout resource id given as a raw value
        setContentView(2131558738);
    }
}
