package app.serialization

import adnetwork.AdNetwork
import ads.AdManager
import com.web2native.MainActivity
import org.json.JSONObject

/**
 * Shows a full-screen (kind 0) or reward (kind 1) ad; its events go to the page.
 */
class DelayedAdTask(val manager: AdManager, val adJson: String, val kind: Int) : Runnable {

    override fun run() {
        val activity = manager.controller.context as MainActivity
        // JSONObject and getString throw when adJson is not JSON or has no adId key.
        val adId = JSONObject(adJson).getString("adId")
        // Any kind but 0 is shown as a reward ad.
        val type = if (kind == 0) "FULLSCREEN" else "REWARD"
        AdNetwork.show(activity, type, adId) { event ->
            val message = JSONObject().put("type", type).put("adId", adId).put("event", event)
            BridgeAction(activity.host.jsBridge, message.toString(), 14).run()
        }
    }
}
