/*
 * Displays a single static layout and, on each new intent to an existing instance, passes the
 * activity and the intent to the Sensors Data push helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BarrelXFlyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqjt);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper receives this activity and the new intent unchanged; no extras are read or
        // altered here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
