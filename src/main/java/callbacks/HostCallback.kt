package callbacks

import android.webkit.WebView
import app.serialization.AdHost

/**
 * Callback of the host whose behaviour is selected by [kind].
 */
class HostCallback(val host: AdHost, val kind: Int) : (WebView) -> Unit {

    override fun invoke(view: WebView) {
        // Only kind 4 does anything; every other kind is a no-op.
        when (kind) {
            // The web view now shown becomes the host's web view.
            4 -> host.webViewState.value = view
        }
    }
}
