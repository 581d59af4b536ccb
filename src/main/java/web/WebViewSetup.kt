package web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.serialization.AdHost

object WebViewSetup {

    /**
     * Turns on the page's scripts and storage, keeps links in the app and loads [url] with the
     * config's headers.
     */
    @JvmStatic
    fun configure(view: WebView, url: String, host: AdHost) {
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        view.loadUrl(url, host.customHeaders ?: emptyMap())
    }
}
