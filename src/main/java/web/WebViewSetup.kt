package web

import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.serialization.AdHost
import app.serialization.EventDispatcher
import app.serialization.FileDownloader
import app.serialization.JsBridge
import app.serialization.ResumeLoadCoroutine
import app.serialization.downloadBlobUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import links.LinkRules

object WebViewSetup {

    /**
     * Turns on the page's scripts, storage and new windows, adds the bridge, keeps links in the app,
     * saves the page's downloads and loads [url], when given, with the config's headers.
     */
    @JvmStatic
    fun configure(view: WebView, url: String?, host: AdHost) {
        // Page scripts must be on for the bridge and the evaluated key checks to work.
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // With multiple windows supported, window.open goes to the chrome client's onCreateWindow
        // instead of replacing the page.
        view.settings.setSupportMultipleWindows(true)
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        // A JavaScript interface takes effect from the next page load, so it is added before the
        // first load below.
        view.addJavascriptInterface(host.jsBridge, JsBridge.NAME)
        view.webViewClient = object : WebViewClient() {
            // A link on the configured site is the app's: EventDispatcher loads it, the web view does not.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Returning false lets the web view load every other link, including other
                // schemes, itself.
                if (!LinkRules.shouldHandle(host, url)) return false
                // A null listener holder throws here instead of losing the link.
                EventDispatcher(0, host.listenerHolder!!).invoke(url)
                return true
            }
        }
        view.setDownloadListener { downloadUrl, _, contentDisposition, mimeType, _ ->
            // The download's own name; a blob's URL names no file, so only the content disposition or
            // the type name a blob.
            val name = URLUtil.guessFileName(if (downloadUrl.startsWith("blob:")) "" else downloadUrl, contentDisposition, mimeType)
            if (downloadUrl.startsWith("blob:")) {
                // The blob is read and saved by FileDownloader in a main-thread coroutine.
                MainScope().launch {
                    FileDownloader(host.activity, host, 0).downloadBlobUrl(downloadUrl, mimeType, false, name, false)
                }
            } else {
                // The bridge's pending result receives the saved file's Uri.
                host.jsBridge.pendingResult = CompletableDeferred()
                MainScope().launch(block = ResumeLoadCoroutine(host.jsBridge, downloadUrl, name, mimeType))
            }
        }
        // With a null url, the view is only configured and nothing is loaded.
        if (url != null) view.loadUrl(url, host.customHeaders ?: emptyMap())
    }
}
