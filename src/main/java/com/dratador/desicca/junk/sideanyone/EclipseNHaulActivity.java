/*
 * Shows one static layout and, when an existing instance is redelivered an intent, passes that
 * intent to the Sensors Data push helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class EclipseNHaulActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqlm);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent given to onNewIntent is forwarded; the intent that first created the
        // activity is not passed here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
