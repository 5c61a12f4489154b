/*
 * Shows a fixed layout and adds no views or state; an intent delivered to this already running
 * instance is handed to the Sensors Analytics push helper afterwards.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ProjectRFutilityActivity extends Activity {



    @Override
    public void onCreate(android.os.Bundle savedInstanceState){
        // The bundle is only passed to the superclass, so this screen restores nothing of its own
        // after recreation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_projectrfutility);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is not saved with setIntent, so getIntent() still returns the original
        // launch intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
