/*
 * A screen with a single static layout whose onNewIntent reports each newly delivered intent to
 * the Sensors Data push tracking helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HistorianDSprayActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call must come before setContentView; the platform throws SuperNotCalledException
        // if the superclass onCreate is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs8w);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
