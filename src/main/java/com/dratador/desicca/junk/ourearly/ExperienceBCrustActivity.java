/*
 * A single-layout screen: onCreate inflates the view, and onNewIntent lets the superclass run
 * first, then forwards the same intent to the analytics push helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ExperienceBCrustActivity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_experiencebcrust);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so later getIntent() calls still see the
        // launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
