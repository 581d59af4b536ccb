package navigation

import androidx.activity.OnBackPressedCallback
import app.serialization.AdHost

/**
 * Back goes back in the page's history first, then to the web view under the top one, else leaves
 * the app.
 */
class BackHandler(val host: AdHost) : OnBackPressedCallback(true) {

    init {
        // Bound to the activity's lifecycle, the callback works only while the activity is started
        // and is removed when it is destroyed.
        host.activity.onBackPressedDispatcher.addCallback(host.activity, this)
    }

    override fun handleOnBackPressed() {
        val webView = host.webView
        when {
            // Order matters: page history first, then the stack, and leaving only when both are
            // exhausted.
            webView != null && webView.canGoBack() -> webView.goBack()
            (host.webViewContainer?.webViews?.size ?: 0) > 1 -> host.showNextWebView()
            else -> host.activity.finish()
        }
    }
}
