package com.dratador.desicca

import android.app.Activity
import android.webkit.WebView

object WebViewSetup {

    /** Turns on what the app's pages need (JavaScript, DOM storage); zoom switches built-in zoom. */
    fun setup(activity: Activity, webView: WebView, zoom: Boolean) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = zoom
    }
}
