package ads

import android.os.Handler
import android.os.Looper
import app.ads.AdController
import app.serialization.AdEntry

/**
 * The configured ads, parsed once on the first full page load, and where banners go.
 */
class AdManager(val controller: AdController) {
    /**
     * Null until parsed; the list may hold null entries, so each one must be checked before use.
     */
    var entries: List<AdEntry?>? = null
    val pageTypes = ArrayList<String>()
    val urlPatterns = ArrayList<String>()
    val handler = Handler(Looper.getMainLooper())
    var bannerPosition: String? = null
}
