/*
 * A plain screen with one layout whose only other behaviour is reporting intents that relaunch an
 * existing instance to the Sensors Data push auto-track helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ConfigurationLAdventurousActivity extends Activity {


    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set once per creation; a new intent does not reinflate it, because
        // onNewIntent leaves the views untouched.
        setContentView(R.layout.bq3t);
    }
}
