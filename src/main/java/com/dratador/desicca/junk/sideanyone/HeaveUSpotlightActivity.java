/*
 * Forwards intents redelivered to a live instance to the Sensors Data push helper and inflates one
 * fixed layout whenever the activity is created.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HeaveUSpotlightActivity extends Activity {



    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs again after recreation, such as a configuration change; savedInstanceState is
        // passed only to the superclass and is otherwise unused.
        setContentView(R.layout.bqtt);
    }
}
