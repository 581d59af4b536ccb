/*
 * Robolectric tests for the ad flow and for AdDispatcher's numbered branches. The first test
 * drives full page loads through the host's ChromeClient and replaces the ad manager's entries. It
 * then checks which ads are requested, when, and which ad events reach the page through the
 * JavaScript hook. The second test builds one AdDispatcher per kind around a captured value and
 * checks each kind's result, ending with the fallback for a kind with no branch.
 */
package app.ads

import adnetwork.AdNetwork
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.serialization.AdEntry
import com.web2native.MainActivity
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * setup() takes the activity through create, start and resume, so onCreate has already built
     * the host from the shipped config.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.host
    /**
     * Scheduled ad work runs only when the test idles this looper, so delays can be stepped one
     * millisecond at a time.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Stands in for the page reporting its load progress; 100 is a full load.
     */
    private fun loaded(progress: Int) = host.chromeClient.onProgressChanged(host.webView!!, progress)

    @Test
    fun fullLoadSchedulesTheMatchingAds() {
        // The request log is cleared first, so the assertions below see only this test's requests.
        AdNetwork.requests.clear()
        val manager = host.adManager!!
        // A partial load does not parse the ad entries, so they stay null.
        loaded(50)
        assertNull(manager.entries)
        loaded(100)
        // The shipped config, parsed on the first full load only.
        assertEquals(listOf("MULTIPLE_PAGE"), manager.pageTypes)
        assertEquals("banner-placeholder", manager.entries!!.single()!!.adId)

        // The fields as the assertions use them are page type, match text, ad type, banner
        // position and ad id. full-found, the only entry with a last value of 2, is the one
        // requested at 2000 ms.
        manager.entries = listOf(
            AdEntry("MULTIPLE_PAGE", "items", "FULLSCREEN", null, "full-found", 2),
            AdEntry("SINGLE_PAGE", "https://shop.example.com/items/42", "REWARD", null, "reward-whole"),
            AdEntry("SINGLE_PAGE", "items/42", "FULLSCREEN", null, "full-part"),
            AdEntry("MULTIPLE_PAGE", "SHOP", "BANNER", "TOP", "banner-top"),
            AdEntry("MULTIPLE_PAGE", "shop", "VIDEO", null, "video"),
            // A malformed pattern matches nothing.
            AdEntry("MULTIPLE_PAGE", "items[", "REWARD", null, "malformed"),
        )
        // The URL the entries are matched against. It contains "items", "items/42" and "shop", and
        // it is exactly reward-whole's text.
        host.webView!!.loadUrl("https://shop.example.com/items/42")
        // A child is added to each ad container so the next full load can be seen clearing both.
        val primary = manager.controller.primaryAdContainer!!.apply { addView(View(activity)) }
        val secondary = manager.controller.secondaryAdContainer!!.apply { addView(View(activity)) }
        loaded(100)
        assertEquals(0, primary.childCount + secondary.childCount)
        // The only TOP entry has the text "SHOP" while the URL has "shop", so the expected match
        // ignores case.
        assertEquals("TOP", manager.bannerPosition)
        // Page types stay as first parsed; replacing the entries by hand does not change them.
        assertEquals(listOf("MULTIPLE_PAGE"), manager.pageTypes)

        // At 1999 ms, only the reward entry whose text is the whole URL has been requested.
        looper.idleFor(Duration.ofMillis(1999))
        assertEquals(listOf("REWARD:reward-whole"), AdNetwork.requests)
        // One more millisecond reaches 2000 ms and adds full-found. Requests are logged as
        // type:adId, and full-part, video, banner and malformed make none.
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("REWARD:reward-whole", "FULLSCREEN:full-found"), AdNetwork.requests)

        // The ad's events reach the page.
        val hook = "javascript:window.WebToNativeInterface.androidAdMobCBHook("
        // The event JSON is passed to androidAdMobCBHook as a string, so its quotes are escaped.
        // The decoded JSON is {"type":"FULLSCREEN","adId":"full-found","event":"shown"}.
        assertEquals(
            hook + "\"{\\\"type\\\":\\\"FULLSCREEN\\\",\\\"adId\\\":\\\"full-found\\\",\\\"event\\\":\\\"shown\\\"}\");",
            shadowOf(host.webView).lastLoadedUrl
        )
        // Dismissing the shown ad's dialog and then idling the looper sends a closed event through
        // the same hook.
        ShadowDialog.getLatestDialog().dismiss()
        looper.idle()
        assertTrue(shadowOf(host.webView).lastLoadedUrl.contains("\\\"event\\\":\\\"closed\\\""))
    }

    /**
     * Each AdDispatcher is built from a kind number and a captured value, and invoke runs that
     * kind's branch on its argument.
     */
    @Test
    fun otherKindsComputeTheirBranch() {
        // Kind 0 leaves the captured controller active.
        AdController(activity).also { AdDispatcher(0, it).invoke(null); assertTrue(it.isActive) }
        val descriptor = buildClassSerialDescriptor("Header") { element<String>("name") }
        // Kind 1 describes the descriptor's element at the given index as name and type, so index
        // 0 gives "name: kotlin.String".
        assertEquals("name: kotlin.String", AdDispatcher(1, descriptor).invoke(0))
        assertTrue(G2.f().also { AdDispatcher(2, it).invoke(null) }.t)
        assertTrue(s2.e_2().also { AdDispatcher(10, it).invoke(null) }.s)

        val list = object : AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        // Kind 3 formats one element the way a collection's toString does. The collection itself
        // prints as "(this Collection)", so a collection holding itself does not recurse; 7 prints
        // as "7".
        assertEquals("(this Collection)", AdDispatcher(3, list).invoke(list))
        assertEquals("7", AdDispatcher(3, list).invoke(7))
        val map = object : AbstractMap<Any?, Any?>() {
            override val entries = emptySet<Map.Entry<Any?, Any?>>()
        }
        // Kind 4 formats a map entry as key=value and writes "(this Map)" on whichever side is the
        // map itself.
        assertEquals("(this Map)=1", AdDispatcher(4, map).invoke(java.util.AbstractMap.SimpleEntry<Any?, Any?>(map, 1)))
        assertEquals("k=(this Map)", AdDispatcher(4, map).invoke(java.util.AbstractMap.SimpleEntry<Any?, Any?>("k", map)))

        // The bundle sits in a Ref, so the test can swap it in later under the same captured
        // value.
        val bundle = Ref.ObjectRef<Bundle?>()
        // Kind 5 answers true when the key is absent, whether there is no bundle or the bundle
        // lacks the key. A bundle holding "key" gives false.
        assertEquals(true, AdDispatcher(5, bundle).invoke("key"))
        bundle.element = Bundle().apply { putString("key", "v") }
        assertEquals(false, AdDispatcher(5, bundle).invoke("key"))
        assertEquals(true, AdDispatcher(5, bundle).invoke("other"))

        val navigator = T1.z_2<T1.p_2>()
        val entry = T1.d_2(T1.p_2(), Bundle())
        // Kind 6 hands back the very entry it was given here, and null for an entry built from
        // nulls.
        assertSame(entry, AdDispatcher(6, navigator).invoke(entry))
        assertNull(AdDispatcher(6, navigator).invoke(T1.d_2(null, null)))
        val other = T1.p_2().apply { defaultArguments.putInt("page", 2) }
        val moved = object : T1.z_2<T1.p_2>() {
            override fun c(destination: T1.p_2) = other
        }
        // When the navigator's override returns a different destination, kind 6 builds a new
        // entry. The asserts check that it holds other and its page argument 2.
        val created = AdDispatcher(6, moved).invoke(entry) as T1.d_2
        assertSame(other, created.j)
        assertEquals(2, created.p.a().getInt("page"))

        val saved = Bundle()
        // Kind 7 makes a result whose restoredState is the very bundle it was given.
        assertSame(saved, (AdDispatcher(7, activity).invoke(saved) as T1.u_2).restoredState)
        val live = androidx.lifecycle.I_2<Any?>()
        // Kind 8 stores into the captured holder: null stores 0L, and a Long stores itself.
        AdDispatcher(8, live).invoke(null)
        assertEquals(0L, live.value)
        AdDispatcher(8, live).invoke(5L)
        assertEquals(5L, live.value)
        // Kind 9 picks the item at the given index, so index 1 of [a, b] is "b".
        assertEquals("b", AdDispatcher(9, U.k_2().apply { items.add("a"); items.add("b") }).invoke(1))
        assertTrue(x5.c_2().also { AdDispatcher(13, it).invoke(null) }.completed)
        // A kind with no branch, here 99, does nothing and returns Unit.
        assertEquals(Unit, AdDispatcher(99, Configuration()).invoke(null))
    }
}
