/*
 * Inflates a single layout on creation and keeps no state; intents that reach an already running
 * instance are forwarded to the Sensors Analytics push tracking helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DepthVImageActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_depthvimage);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
