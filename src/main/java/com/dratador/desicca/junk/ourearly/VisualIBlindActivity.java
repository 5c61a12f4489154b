/*
 * A plain screen that shows one layout on creation and forwards each newly delivered intent, after
 * the superclass handles it, to the Sensors Analytics push helper.
 */
package com.dratador.desicca.junk.ourearly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class VisualIBlindActivity extends Activity {



    @Override
    public void onCreate(Bundle savedInstanceState){ super.onCreate(savedInstanceState);
        setContentView(R.layout.step150358release_com_dratador_desicca_junk_ourearly_activity_visualiblind);


    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Called only for a reused instance; a first launch brings its intent through onCreate and
        // never calls this method.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
