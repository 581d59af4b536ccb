/*
 * Reports whether the active network is connected, using ConnectivityManager from the host's
 * activity. No active network gives false.
 */
package feature

import android.content.Context
import android.net.ConnectivityManager
import app.serialization.AdHost

class ConnectivityChecker(val host: AdHost) {

    fun isConnected(): Boolean {
        val manager = host.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
