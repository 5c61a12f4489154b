/*
 * An activity with one fixed layout that reports intents delivered to a running instance to the
 * Sensors Data push auto-track helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ProsecutePInstanceActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required before setContentView; omitting the superclass onCreate call makes the platform
        // throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csg1);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
