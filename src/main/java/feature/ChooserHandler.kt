package feature

import app.serialization.AdHost
import app.serialization.FeatureLauncher
import com.web2native.MainActivity

class ChooserHandler(val activity: MainActivity, val host: AdHost) {
    var fileLauncher: FeatureLauncher? = null
    var cameraLauncher: FeatureLauncher? = null
    var galleryLauncher: FeatureLauncher? = null
    var documentLauncher: FeatureLauncher? = null
}
