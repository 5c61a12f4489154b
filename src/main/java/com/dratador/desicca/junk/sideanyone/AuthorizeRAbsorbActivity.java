/*
 * An activity that forwards intents delivered to an already running instance to the Sensors Data
 * push helper, and inflates one fixed layout when created.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AuthorizeRAbsorbActivity extends Activity {


    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate must run before setContentView; if it is skipped, the platform
        // throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bq1t);
    }
}
