package links

import android.net.Uri
import app.serialization.AdHost

object LinkRules {

    /**
     * A link is the app's to handle when it is a web link on the configured site.
     */
    fun shouldHandle(host: AdHost, url: String): Boolean {
        val link = Uri.parse(url)
        // Schemes compare case-sensitively, and hosts must match exactly, so a subdomain counts as
        // another site. The null check keeps two hostless URLs from matching.
        return (link.scheme == "http" || link.scheme == "https") &&
            link.host != null && link.host == Uri.parse(host.userUrl).host
    }
}
