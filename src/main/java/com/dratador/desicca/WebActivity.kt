/*
 * Shows the page named by the "url" intent extra in a WebView, with HttpsOnlyWebClient set before
 * WebViewSetup.setup runs.
 */
package com.dratador.desicca

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    // Opens https links inside the same WebView; other links are left to the WebView's default handling
    class HttpsOnlyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // A plain prefix test, so any URL text starting with "https" counts; returning true
            // tells the WebView the load was handled here.
            if (url.startsWith("https")) {
                view.loadUrl(url)
                return true
            }
            return false
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        val url = intent.getStringExtra("url")
        val webView = findViewById<WebView>(R.id.web)
        webView.webViewClient = HttpsOnlyWebClient()
        WebViewSetup.setup(this, webView, false)
        // When the extra is missing nothing is loaded and the WebView stays blank.
        if (url != null && webView != null) {
            webView.loadUrl(url)
        }
    }
}
