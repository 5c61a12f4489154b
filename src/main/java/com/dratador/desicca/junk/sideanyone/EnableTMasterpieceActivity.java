/*
 * Shows a single fixed layout on creation and sends intents that arrive at a running instance to
 * the Sensors Data push auto-track helper.
 */
package com.dratador.desicca.junk.sideanyone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratador.desicca.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class EnableTMasterpieceActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqmt);
    }

    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity's stored intent is not replaced, so later getIntent() calls still see the
        // original launch intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
