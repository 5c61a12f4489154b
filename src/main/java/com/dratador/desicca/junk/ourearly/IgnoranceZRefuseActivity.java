/*
 * Inflates one layout and holds no fields, so the screen has no state to save; intents
 * re-delivered to a running instance go to the Sensors Analytics push helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class IgnoranceZRefuseActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_ignorancezrefuse);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Only reached for an existing instance; a fresh launch goes through onCreate and never
        // calls this method.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
