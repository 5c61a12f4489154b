/*
 * Sets one fixed content view when created, and hands any intent that later arrives at this same
 * instance to the Sensors Analytics push tracking helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SexXTapActivity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_sexxtap);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // getIntent() is not updated here, because setIntent is never called with the new intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
