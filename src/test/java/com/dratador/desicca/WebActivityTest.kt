/*
 * Checks with Robolectric that WebActivity loads the URL from its "url" extra, turns on JavaScript
 * and DOM storage with built-in zoom off, and that its WebViewClient keeps HTTPS links in the same
 * WebView while passing on other schemes. The WebView's shadow records the last URL loaded, so
 * each override result is confirmed by whether that URL changed.
 */
package com.dratador.desicca

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Builds a main-frame GET request with a user gesture and no headers, so the client's answer
     * can only turn on the URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsItsUrlAndKeepsOnlyHttpsLinksInside() {
        val app = Fresh.app()
        val activity = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("url", "https://example.com/terms")
        ).setup().get()
        val web = activity.findViewById<WebView>(R.id.web)!!
        val shadow = shadowOf(web)
        assertEquals("https://example.com/terms", shadow.lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.domStorageEnabled)
        assertFalse(web.settings.builtInZoomControls)

        val client = shadow.webViewClient
        // True means the client took the link itself and loaded it, which the shadow's last URL
        // confirms.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/next")))
        assertEquals("https://example.com/next", shadow.lastLoadedUrl)

        // A plain http link returns false and is not loaded, so the last URL stays at the HTTPS
        // page.
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://example.com/plain")))
        assertEquals("https://example.com/next", shadow.lastLoadedUrl)
    }
}
