/*
 * Dispatches a payload by event type: type 0 treats it as a URL and routes it through the host
 * taken from owner.j, and any other type treats it as a configuration change for the screen root
 * in owner.k.
 */
package app.serialization

import android.content.res.Configuration
import com.google.android.gms.internal.clearcut.c_2
import links.LinkRules
import routing.UrlRouter
import screen.ScreenRoot

class EventDispatcher(
    private val eventType: Int,
    private val owner: c_2,
) : Function1<Any?, Unit> {
    override fun invoke(payload: Any?) {
        when(eventType) {
            0 -> {
                val url = payload as String
                val host = owner.j as AdHost
                // Links rejected by LinkRules, or seen while offline, are dropped.
                if (LinkRules.shouldHandle(host, url) && host.connectivity.isConnected()) {
                    UrlRouter.route(host, url)
                }
            }

            else -> {
                val newConfig = payload as Configuration?
                val root = owner.k as ScreenRoot?
                if (root != null) {
                    root.content.onConfigurationChanged(newConfig!!)
                }
            }
        }
    }
}
