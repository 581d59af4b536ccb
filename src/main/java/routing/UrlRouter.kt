/*
 * Loads a URL into the host's web view with its custom headers, if any.
 */
package routing

import app.serialization.AdHost

object UrlRouter {

    fun route(host: AdHost, url: String) {
        host.webView?.loadUrl(url, host.customHeaders ?: emptyMap())
    }
}
