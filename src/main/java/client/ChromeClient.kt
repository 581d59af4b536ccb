package client

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ads.AdDispatcher
import app.serialization.AdHost
import app.serialization.FeatureLauncher
import app.webview.Service
import com.web2native.MainActivity

class ChromeClient : WebChromeClient() {
    var host: AdHost? = null
    var activity: MainActivity? = null
    var fileLauncher: FeatureLauncher? = null
    var cameraLauncher: FeatureLauncher? = null
    var galleryLauncher: FeatureLauncher? = null
    var documentLauncher: FeatureLauncher? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val host = host ?: return
        // The app's main screen starts once the first page has loaded.
        if (newProgress == 100 && host.webSettings?.currentBackStackEntry == null) {
            host.webSettings?.navigate("mainScreen")
        }
        AdDispatcher(11, Service(host)).invoke(newProgress)
    }
}
