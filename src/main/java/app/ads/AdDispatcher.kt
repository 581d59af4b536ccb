/*
 * Routes one-argument callbacks by an integer kind: each branch casts the captured receiver, and
 * usually the argument, to the type it expects, then either returns a computed value or performs a
 * side effect and returns Unit. Most branches are one or two calls, such as formatting a serial
 * element, rendering a collection or map entry without recursing into itself, or setting a flag.
 * The largest branch runs on page-load progress. At 100 it loads ad entries from config once,
 * keeps those whose URL pattern fits the current page, keeps at most one banner per display
 * target, and posts delayed fullscreen and reward tasks on the ad manager's handler. A receiver or
 * argument of the wrong type for the chosen kind fails with a ClassCastException.
 */
package app.ads

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import androidx.work.impl.utils.PreferenceUtils
import app.serialization.AdConfig
import app.serialization.AdEntry
import app.serialization.AdSlot
import app.serialization.BridgeAction
import app.serialization.DelayedAdTask
import app.serialization.JsBridge
import app.webview.Service
import com.web2native.MainActivity
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONObject
import java.util.ArrayList
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Single-argument callback whose behaviour is selected by [kind]; [receiver] is the captured object.
 */
class AdDispatcher(@JvmField val kind: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {

    /**
     * The extra argument is accepted and discarded; the instance is built from kind and receiver
     * alone.
     */
    constructor(kind: Int, receiver: Any?, extra: Any?) : this(kind, receiver)

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val controller = this.receiver as AdController
                controller.setActive(true)
                return Unit
            }
            1 -> {
                val descriptor = this.receiver as SerialDescriptor
                val elementIndex = arg as Int
                // Builds "name: serialName" for the element at the given index; for example, index
                // 0 named id whose descriptor is kotlin.Int gives "id: kotlin.Int".
                return descriptor.getElementName(elementIndex) + ": " + descriptor.getElementDescriptor(elementIndex).serialName
            }
            2 -> {
                val cache = this.receiver as G2.f
                cache.t = true
                return Unit
            }
            3 -> {
                val collection = this.receiver as kotlin.collections.AbstractCollection<*>
                // Comparing by identity keeps a collection that contains itself from recursing
                // forever when rendered.
                return if (arg === collection) "(this Collection)" else arg.toString()
            }
            4 -> {
                val map = this.receiver as kotlin.collections.AbstractMap<*, *>
                val entry = arg as MutableMap.MutableEntry<*, *>
                val key = entry.key
                // Same identity guard for maps: a key or value that is the map itself prints as
                // "(this Map)", so key a with the map as its value gives "a=(this Map)".
                val keyText = if (key !== map) key.toString() else "(this Map)"
                val value = entry.value
                return keyText + '=' + (if (value !== map) value.toString() else "(this Map)")
            }
            5 -> {
                val holder = this.receiver as kotlin.jvm.internal.Ref.ObjectRef<*>
                val key = arg as String
                val bundle = holder.element
                // True when there is no bundle yet or the bundle lacks the key, so only a present
                // key yields false.
                return bundle == null || !(bundle as Bundle).containsKey(key)
            }
            6 -> {
                val navigator = this.receiver as T1.z_2<T1.p_2>
                val backStackEntry = arg as T1.d_2
                val entryImpl: W1.c_2 = backStackEntry.p
                // When the entry has no j, the branch returns null before calling anything on
                // entryImpl.
                val destination: T1.p_2 = backStackEntry.j ?: return null
                entryImpl.a()
                val navigated: T1.p_2? = navigator.c(destination)
                if (navigated != null) {
                    // An equal result hands back the original entry unchanged; a different one
                    // returns what b().b builds from it and the value of d.
                    return if (navigated == destination) backStackEntry else navigator.b().b(navigated, navigated.d(entryImpl.a()))
                }
                return null
            }
            7 -> {
                val context: Context = this.receiver as Context
                val savedState = arg as Bundle?
                val navController: T1.u_2 = y3.a.B(context)
                // The saved state, which may be null, is passed on before the built object is
                // returned.
                navController.d(savedState)
                return navController
            }
            8 -> {
                (this.receiver as androidx.lifecycle.I_2<Any?>).l(PreferenceUtils.a(arg as Long?))
                return Unit
            }
            9 -> {
                return (this.receiver as U.k_2).j(arg as Int?)
            }
            10 -> {
                val cache = this.receiver as s2.e_2
                cache.s = true
                return Unit
            }
            11 -> {
                val controller = (this.receiver as Service).controller
                val progress = arg as Int?
                // Once the page has fully loaded, schedule the ads whose URL pattern matches it
                if (progress != null && progress == 100) {
                    val url: String = controller.webView?.url ?: ""
                    val adManager = controller.adManager
                    val filteredCampaigns: Iterable<AdEntry?> = if (adManager != null) {
                        // Both ad containers are cleared on every full load, before any matching,
                        // so views from the previous page do not stay.
                        adManager.controller.primaryAdContainer?.removeAllViews()
                        adManager.controller.secondaryAdContainer?.removeAllViews()
                        // Entries are read from config only while still null; a failed read or a
                        // config without entries leaves it null, so the next full load tries
                        // again.
                        if (adManager.entries == null) {
                            try {
                                val json = MainActivity.readConfig(adManager.controller.context)
                                if (json != null) {
                                    val config = MainActivity.configJson.decodeFromString(AdConfig.serializer().nullable, json)
                                    adManager.entries = config?.adGroup?.entries
                                }
                                val entries = adManager.entries
                                if (entries != null) {
                                    for (entry in entries) {
                                        // Calling toString on a null pageType or urlPattern stores
                                        // the text "null", keeping both lists the same length as
                                        // the entries.
                                        adManager.pageTypes.add(entry?.pageType.toString())
                                        adManager.urlPatterns.add(entry?.urlPattern.toString())
                                    }
                                }
                            } catch (e: Exception) {
                                // A read or decode failure is only printed; matching below still
                                // runs on whatever entries holds.
                                e.printStackTrace()
                            }
                        }
                        val matching = ArrayList<AdEntry?>()
                        val entries = adManager.entries
                        if (entries != null) {
                            for (entry in entries) {
                                if (entry != null) {
                                    // Entries without a URL pattern are skipped.
                                    val urlPattern = entry.urlPattern ?: continue
                                    // Matching ignores case, including non-ASCII letters. An entry
                                    // with a malformed pattern matches nothing.
                                    val pattern = try {
                                        Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                                    } catch (e: PatternSyntaxException) {
                                        continue
                                    }
                                    // && binds tighter than ||, so a MULTIPLE_PAGE entry matches
                                    // on any substring hit, while every entry matches when the
                                    // pattern covers the whole URL; for example, pattern shop on
                                    // URL a/shop/1 qualifies only for MULTIPLE_PAGE.
                                    if (entry.pageType == "MULTIPLE_PAGE" && pattern.matcher(url).find() || pattern.matcher(url).matches()) {
                                        matching.add(entry)
                                    }
                                }
                            }
                        }
                        matching
                    } else {
                        emptyList()
                    }
                    val shownSlots = ArrayList<AdSlot>()
                    // shownSlots is still empty here, so the set starts empty and the first banner
                    // for each target is kept.
                    val locations: List<String> = shownSlots.map { it.displayTarget ?: "BOTTOM" }
                    val set: MutableSet<String> = locations.toMutableSet()
                    val activeCampaigns = ArrayList<AdEntry>()
                    for (campaign in filteredCampaigns) {
                        if (campaign != null) {
                            val adType = campaign.adType
                            if (adType != null) {
                                // Ad types other than these three are dropped.
                                when (adType) {
                                    "BANNER" -> {
                                        val displayTarget = campaign.displayTarget ?: "BOTTOM"
                                        // A banner is skipped when its target, defaulting to
                                        // BOTTOM, is already in the set; a taken target joins it.
                                        if (set.add(displayTarget)) {
                                            activeCampaigns.add(campaign)
                                        }
                                    }
                                    "FULLSCREEN" -> activeCampaigns.add(campaign)
                                    "REWARD" -> activeCampaigns.add(campaign)
                                }
                            }
                        }
                    }
                    val manager = controller.adManager
                    if (manager != null) {
                        val handler: Handler = manager.handler
                        // Returning Unit here ends the whole invoke early when nothing was
                        // selected.
                        if (activeCampaigns.isEmpty()) return Unit
                        for (campaign in activeCampaigns) {
                            // A selected campaign without an adId is skipped.
                            val adId: String = campaign.adId ?: continue
                            val type: String = campaign.adType ?: "BANNER"
                            val displayTarget: String = campaign.displayTarget ?: "BOTTOM"
                            val delaySeconds: Int = campaign.delaySeconds ?: 0
                            val adJson: String = JSONObject().put("adId", adId).toString()
                            when (type) {
                                "BANNER" -> {
                                    // Banners only record their target; nothing is posted for
                                    // them, and each later banner overwrites the position set by
                                    // an earlier one.
                                    manager.bannerPosition = displayTarget
                                }
                                "FULLSCREEN" -> {
                                    // An already chosen position is kept and BOTTOM is set only
                                    // when none exists, so order matters: a banner listed after
                                    // this ad still overwrites it.
                                    if (manager.bannerPosition == null) {
                                        manager.bannerPosition = "BOTTOM"
                                    }
                                    // Seconds become milliseconds, so 5 gives 5000 and a missing
                                    // delay posts at once; the third argument, 0 here and 1 for
                                    // reward, is the only difference between the two posted tasks.
                                    handler.postDelayed(DelayedAdTask(manager, adJson, 0), (delaySeconds * 1000).toLong())
                                }
                                "REWARD" -> {
                                    if (manager.bannerPosition == null) {
                                        manager.bannerPosition = "BOTTOM"
                                    }
                                    handler.postDelayed(DelayedAdTask(manager, adJson, 1), (delaySeconds * 1000).toLong())
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val bridge = this.receiver as JsBridge
                val message = arg as JSONObject
                // The result is sent before the console script is built, whether or not a web view
                // exists.
                bridge.sendResult(message)
                // The message's JSON text is placed directly as the console.log argument.
                val script = "javascript:console.log(" + message + ");"
                if (bridge.controller.webView != null) {
                    // The script is handed to the activity's UI thread only while a web view
                    // exists; otherwise nothing is logged.
                    bridge.activity.runOnUiThread(BridgeAction(bridge, script, 13))
                }
                return Unit
            }
            13 -> {
                (this.receiver as x5.c_2).g(null)
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative ones, lands here; the cast
                // throws unless the receiver is a Configuration, and nothing else happens.
                this.receiver as Configuration
                return Unit
            }
        }
    }
}
