package com.web2native

import android.os.Build
import android.webkit.WebView
import app.serialization.AdConfig
import app.serialization.AdHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartTest {

    // A host built as MainActivity builds it, on an activity that has not run onCreate.
    private fun hostWith(config: String): AdHost {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        return AdHost(activity, activity, MainActivity.configJson.decodeFromString(AdConfig.serializer(), config))
    }

    private fun colour(value: Int) = "#%06X".format(value and 0xffffff)

    @Test
    fun startShowsTheConfiguredSite() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.host
        assertSame(host.rootLayout, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("https://example.com/", shadowOf(host.webView).lastLoadedUrl)
        assertEquals("android", shadowOf(host.webView).lastAdditionalHttpHeaders["X-Platform"])
        assertEquals(colour(activity.getColor(R.color.system_bar)), colour(activity.window.statusBarColor))
    }

    @Test
    fun backRevealsTheLowerWebViewThenLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.host
        val first = host.webView!!
        val second = WebView(activity)
        host.webViewContainer!!.addWebView(second, false)
        assertSame(second, host.webView)
        shadowOf(second).pushEntryToHistory("https://example.com/a")
        shadowOf(second).pushEntryToHistory("https://example.com/b")

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(second).goBackInvocations)
        assertSame(second, host.webView)
        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(first, host.webView)
        assertEquals(listOf(first), host.webViewContainer!!.webViews)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun headersCarryTheResolvedValues() {
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "Pixel 8 Pro")
        val host = hostWith(
            """{"appUrl": "https://example.com/", "customHeaders": [
                {"name": "Lang", "value": "language"}, {"name": "Device", "value": "device"},
                {"name": "Os", "value": "OS"}, {"name": "App", "value": "appid"},
                {"name": "Version", "value": "version"}, {"name": "Platform", "value": "platform"},
                {"name": "Plain", "value": "kept"}, {"name": " ", "value": "dropped"},
                {"name": "Two words", "value": "spaced"}]}"""
        )
        val expected = mapOf(
            "Lang" to java.util.Locale.getDefault().language, "Device" to "Pixel_8_Pro",
            "Os" to Build.VERSION.RELEASE, "App" to "com.web2native", "Version" to "1.0",
            "Platform" to "android", "Plain" to "kept", "Two-words" to "spaced",
        )
        assertEquals(expected, host.customHeaders)
        assertEquals(expected, shadowOf(host.webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun barColoursFollowTheConfig() {
        val custom = hostWith("""{"appUrl": "https://a.b/", "useCustomBarColors": true, "statusBarColor": "#102030"}""")
        assertEquals("#102030", colour(custom.activity.window.statusBarColor))
        assertEquals("#FFFFFF", colour(custom.activity.window.navigationBarColor))

        val plain = hostWith("""{"appUrl": "https://a.b/", "useCustomBarColors": false, "statusBarColor": "#102030"}""")
        val resource = colour(plain.activity.getColor(R.color.system_bar))
        assertEquals(resource, colour(plain.activity.window.statusBarColor))
        assertEquals(resource, colour(plain.activity.window.navigationBarColor))

        val before = Robolectric.buildActivity(MainActivity::class.java).get().window
        val full = hostWith("""{"appUrl": "https://a.b/", "fullScreen": true, "useCustomBarColors": true, "statusBarColor": "#102030"}""")
        assertEquals(before.statusBarColor, full.activity.window.statusBarColor)
        assertEquals(before.navigationBarColor, full.activity.window.navigationBarColor)
    }
}
