/*
 * Displays one layout resource with no logic around it; the only extra behaviour is reporting each
 * newly delivered intent to the Sensors Analytics push helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class MajorPVaccineActivity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_majorpvaccine);

    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // The intent is not kept with setIntent, so getIntent() keeps returning the one that
        // started the activity.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
