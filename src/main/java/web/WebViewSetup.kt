package web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.serialization.AdHost
import app.serialization.FileDownloader
import app.serialization.JsBridge
import app.serialization.ResumeLoadCoroutine
import app.serialization.downloadBlobUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object WebViewSetup {

    /**
     * Turns on the page's scripts and storage, adds the bridge, keeps links in the app, saves the
     * page's downloads and loads [url] with the config's headers.
     */
    @JvmStatic
    fun configure(view: WebView, url: String, host: AdHost) {
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.addJavascriptInterface(host.jsBridge, JsBridge.NAME)
        view.webViewClient = WebViewClient()
        view.setDownloadListener { downloadUrl, _, _, mimeType, _ ->
            if (downloadUrl.startsWith("blob:")) {
                MainScope().launch {
                    FileDownloader(host.activity, host, 0).downloadBlobUrl(downloadUrl, mimeType, false, null, false)
                }
            } else {
                // The bridge's pending result receives the saved file's Uri.
                host.jsBridge.pendingResult = CompletableDeferred()
                MainScope().launch(block = ResumeLoadCoroutine(host.jsBridge, downloadUrl))
            }
        }
        view.loadUrl(url, host.customHeaders ?: emptyMap())
    }
}
