package client

import android.webkit.WebChromeClient
import app.serialization.AdHost
import app.serialization.FeatureLauncher
import com.web2native.MainActivity

class ChromeClient : WebChromeClient() {
    var host: AdHost? = null
    var activity: MainActivity? = null
    var fileLauncher: FeatureLauncher? = null
    var cameraLauncher: FeatureLauncher? = null
    var galleryLauncher: FeatureLauncher? = null
    var documentLauncher: FeatureLauncher? = null
}
