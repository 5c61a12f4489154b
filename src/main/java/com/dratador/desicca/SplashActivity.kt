/*
 * Gates entry to MainActivity on the "agree" flag in the "sp_data" preferences: without it a
 * PrivacyDialog is shown, agreeing stores the flag and opens MainActivity, and disagreeing just
 * closes this screen.
 */
package com.dratador.desicca

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so a first launch, or one after the preferences are cleared,
        // always shows the dialog.
        if (!getSharedPreferences("sp_data", MODE_PRIVATE).getBoolean("agree", false)) {
            val privacyDialog = PrivacyDialog(this)
            privacyDialog.setCallback(object : PrivacyDialog.PrivacyDialogCallback {
                override fun onAgree() {
                    getSharedPreferences("sp_data", MODE_PRIVATE).edit().putBoolean("agree", true).apply()
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    this@SplashActivity.finish()
                }

                override fun onDisagree() {
                    this@SplashActivity.finish()
                }
            })
            privacyDialog.show()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
