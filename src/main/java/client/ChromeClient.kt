package client

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ads.AdDispatcher
import app.serialization.AdHost
import app.serialization.FeatureLauncher
import app.webview.Service
import com.web2native.MainActivity
import web.WebViewSetup

class ChromeClient : WebChromeClient() {
    var host: AdHost? = null
    var activity: MainActivity? = null
    var fileLauncher: FeatureLauncher? = null
    var cameraLauncher: FeatureLauncher? = null
    var galleryLauncher: FeatureLauncher? = null
    var documentLauncher: FeatureLauncher? = null

    // The page's file input that waits for the picked item.
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val host = host ?: return
        // The app's main screen starts once the first page has loaded.
        if (newProgress == 100 && host.webSettings?.currentBackStackEntry == null) {
            host.webSettings?.navigate("mainScreen")
        }
        AdDispatcher(11, Service(host)).invoke(newProgress)
    }

    /**
     * The camera when the input asks for capture, the gallery when it takes only images or videos,
     * the document picker when it names other types, else any file.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        this.filePathCallback = filePathCallback
        // Blank accept types are dropped, so an input with an empty accept list falls through to
        // the any-file launcher.
        val types = fileChooserParams.acceptTypes.filter { it.isNotBlank() }.toTypedArray()
        val launcher = when {
            fileChooserParams.isCaptureEnabled -> cameraLauncher
            types.isNotEmpty() && types.all { it.startsWith("image/") || it.startsWith("video/") } -> galleryLauncher
            types.isNotEmpty() -> documentLauncher
            else -> fileLauncher
        }
        // When the chosen launcher is unset, nothing opens, yet returning true still leaves the
        // callback pending.
        launcher?.launch(types)
        return true
    }

    /**
     * The picked item goes back to the page's input; null, when the picker was cancelled, lets the
     * input be used again.
     */
    fun onFileChosen(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // Cleared after answering, as the callback may be invoked only once.
        filePathCallback = null
    }

    /**
     * The page opens a window: a web view set up like the first goes on top of the stack and becomes
     * the host's web view.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Without a host, returning false refuses the window.
        val host = host ?: return false
        val window = WebView(host.activity)
        WebViewSetup.configure(window, null, host)
        window.webChromeClient = this
        host.webViewContainer?.addWebView(window, true)
        (resultMsg.obj as WebView.WebViewTransport).webView = window
        // The transport must be filled before sendToTarget, or the new window gets no web view.
        resultMsg.sendToTarget()
        return true
    }
}
