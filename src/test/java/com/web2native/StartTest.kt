/*
 * Launches MainActivity and the AdHost it builds under Robolectric, and checks the results from
 * outside. Robolectric shadows record what happened: last loaded URL and headers, WebView history,
 * started activities. Four tests run the full lifecycle and check the loaded page, link
 * interception, orientation changes, the popup WebView stack with Back, and file choosers. The
 * header and bar colour tests build a host straight from a JSON config through hostWith, so one
 * config can be tried at a time without the shipped one.
 */
package com.web2native

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import androidx.core.content.FileProvider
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartTest {

    // A host built as MainActivity builds it, on an activity that has not run onCreate.
    private fun hostWith(config: String): AdHost {
        // Only get() is called, not setup(), so everything the test reads later, window colours
        // and headers included, comes from the AdHost constructor alone.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The config is parsed with MainActivity's own configJson instance, so the parsing options
        // match the app's; the activity is passed as both of the first two arguments.
        return AdHost(activity, activity, MainActivity.configJson.decodeFromString(AdConfig.serializer(), config))
    }

    /**
     * Strips alpha and formats upper-case hex, so colours compare as #RRGGBB whatever their alpha;
     * 0xFF102030 gives #102030.
     */
    private fun colour(value: Int) = "#%06X".format(value and 0xffffff)

    @Test
    fun startShowsTheConfiguredSite() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.host
        // The host's root layout must be the first child of the content frame.
        assertSame(host.rootLayout, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("https://example.com/", shadowOf(host.webView).lastLoadedUrl)
        assertEquals("android", shadowOf(host.webView).lastAdditionalHttpHeaders["X-Platform"])
        // Without custom colours, the status bar takes the system_bar resource colour.
        assertEquals(colour(activity.getColor(R.color.system_bar)), colour(activity.window.statusBarColor))
    }

    @Test
    fun linksOnTheSiteLoadWithTheHeadersWhileConnected() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = activity.host.webView!!
        val page = shadowOf(view)
        // Builds a main-frame GET request with a user gesture and passes it to the installed
        // WebViewClient; the boolean result tells whether the client took over the navigation.
        fun follow(url: String) = page.webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A link on the same host is intercepted (true), and the client loads it itself with the
        // custom headers.
        assertTrue(follow("https://example.com/about"))
        assertEquals("https://example.com/about", page.lastLoadedUrl)
        assertEquals("android", page.lastAdditionalHttpHeaders["X-Platform"])
        // Another host and a non-web scheme both return false, which under WebViewClient rules
        // leaves them to the WebView's default handling.
        assertFalse(follow("https://elsewhere.example/"))
        assertFalse(follow("mailto:a@example.com"))

        // Clearing the active network makes the device look offline.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, a same-host link is still consumed (true), but nothing is loaded, so the last
        // URL stays /about.
        assertTrue(follow("https://example.com/offline"))
        assertEquals("https://example.com/about", page.lastLoadedUrl)
    }

    @Test
    fun turningTheScreenKeepsThePageAndFillsTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.host.webView!!
        // Two history entries make canGoBack true, which shows that the same WebView and its
        // history survive each turn.
        shadowOf(view).pushEntryToHistory("https://example.com/a")
        shadowOf(view).pushEntryToHistory("https://example.com/b")
        // Turns to landscape, then portrait, and collects the root's measured size after each
        // turn.
        val sizes = listOf("+land", "+port").map { turn ->
            RuntimeEnvironment.setQualifiers(turn)
            // Robolectric recreates the activity on a configuration change unless the activity
            // declares that it handles the change itself, so the assertSame checks below prove it
            // is not recreated.
            controller.configurationChange()
            assertSame(activity, controller.get())
            assertSame(view, activity.host.webView)
            assertTrue(view.canGoBack())
            val metrics = activity.resources.displayMetrics
            val root = activity.host.rootLayout
            // In each orientation the root must be measured to the full display size.
            assertEquals(metrics.widthPixels to metrics.heightPixels, root.measuredWidth to root.measuredHeight)
            root.measuredWidth to root.measuredHeight
        }
        // Landscape's size with width and height swapped must equal portrait's; 800x480 must come
        // back as 480x800.
        assertEquals(sizes[0].second to sizes[0].first, sizes[1])
    }

    @Test
    fun aNewWindowStacksAWebViewThatBackRemoves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.host
        val first = host.webView!!
        // onCreateWindow hands the new WebView back through this transport, which travels as the
        // message's obj.
        val transport = first.WebViewTransport()
        val message = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = transport }
        // The arguments mean not a dialog and started by a user gesture; true means the host
        // opened the window.
        assertTrue(host.chromeClient.onCreateWindow(first, false, true, message))
        val second = host.webView!!
        assertSame(second, transport.webView)
        // The container keeps every WebView, oldest first, and the newest one sits at child index
        // 0.
        assertEquals(listOf(first, second), host.webViewContainer!!.webViews)
        assertSame(second, host.webViewContainer!!.getChildAt(0))
        // The new WebView shares the host's chrome client, so its own popups and file choosers go
        // through the same code.
        assertSame(host.chromeClient, shadowOf(second).webChromeClient)
        shadowOf(second).pushEntryToHistory("https://example.com/a")
        shadowOf(second).pushEntryToHistory("https://example.com/b")

        // The first Back goes back inside the top WebView's history instead of closing it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(second).goBackInvocations)
        assertSame(second, host.webView)
        // That history is now at its start, so Back pops the popup WebView and the first one
        // becomes current again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(first, host.webView)
        assertEquals(listOf(first), host.webViewContainer!!.webViews)
        assertFalse(activity.isFinishing)

        // With one WebView left and no history, Back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileInputsStartTheirPickerAndGetItsItem() {
        // FileProvider keeps the folders of the first test that used it, and each test has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chrome = activity.host.chromeClient
        // Each callback delivery is recorded in order; null stands for a cancelled pick.
        val answers = ArrayList<List<Uri>?>()
        // Opens a chooser with the given accept types and capture flag, and returns the intent the
        // activity then started for a result.
        fun choose(capture: Boolean, vararg types: String): Intent {
            val params = object : WebChromeClient.FileChooserParams() {
                override fun getMode() = MODE_OPEN
                override fun getAcceptTypes() = arrayOf(*types)
                override fun isCaptureEnabled() = capture
                override fun getTitle() = null
                override fun getFilenameHint() = null
                override fun createIntent() = Intent()
            }
            // onShowFileChooser must return true, which means it keeps the callback and will
            // answer it.
            assertTrue(chrome.onShowFileChooser(activity.host.webView!!, { answers.add(it?.toList()) }, params))
            return shadowOf(activity).nextStartedActivityForResult.intent
        }
        // Image types without capture open the system photo picker; with capture, the camera
        // starts and writes to a content URI from FileProvider.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, choose(false, "image/*").action)
        val camera = choose(true, "image/*")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("content", photo.scheme)
        // The camera result has no data intent; the answer is the EXTRA_OUTPUT URI the app chose.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        // A specific non-image type opens a document picker limited to that MIME type.
        val document = choose(false, "application/pdf")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, document.action)
        assertEquals(listOf("application/pdf"), document.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())

        // An empty type falls back to a generic GET_CONTENT intent, and an OK result answers with
        // its data URI.
        val file = choose(false, "")
        assertEquals(Intent.ACTION_GET_CONTENT, file.action)
        val picked = Uri.parse("content://files/picked.txt")
        shadowOf(activity).receiveResult(file, Activity.RESULT_OK, Intent().setData(picked))
        // A chooser with no types at all is also accepted; the cancelled result then answers null.
        choose(false)
        shadowOf(activity).receiveResult(file, Activity.RESULT_CANCELED, null)
        // Only completed picks appear: the photo, the picked file, then null for the cancel. The
        // PDF chooser was never answered.
        assertEquals(listOf(listOf(photo), listOf(picked), null), answers)
    }

    @Test
    fun headersCarryTheResolvedValues() {
        // The model contains spaces, and the Device header below expects them replaced by
        // underscores.
        ReflectionHelpers.setStaticField(Build::class.java, "MODEL", "Pixel 8 Pro")
        // Values naming a known key (language, device, OS, appid, version, platform) are replaced
        // by resolved data, and other values pass through. A blank name drops its header, and
        // spaces inside a name become hyphens.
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
        // The same resolved map is stored on the host and sent with the initial load.
        assertEquals(expected, host.customHeaders)
        assertEquals(expected, shadowOf(host.webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun barColoursFollowTheConfig() {
        // With custom colours on, the status bar takes the configured hex; the config gives no
        // navigation colour, and that bar comes out white.
        val custom = hostWith("""{"appUrl": "https://a.b/", "useCustomBarColors": true, "statusBarColor": "#102030"}""")
        assertEquals("#102030", colour(custom.activity.window.statusBarColor))
        assertEquals("#FFFFFF", colour(custom.activity.window.navigationBarColor))

        // With custom colours off, both bars use the resource colour and the configured hex is
        // ignored.
        val plain = hostWith("""{"appUrl": "https://a.b/", "useCustomBarColors": false, "statusBarColor": "#102030"}""")
        val resource = colour(plain.activity.getColor(R.color.system_bar))
        assertEquals(resource, colour(plain.activity.window.statusBarColor))
        assertEquals(resource, colour(plain.activity.window.navigationBarColor))

        // A bare activity's window supplies the default colours to compare against.
        val before = Robolectric.buildActivity(MainActivity::class.java).get().window
        // Full screen leaves both bar colours at their defaults even with custom colours on.
        val full = hostWith("""{"appUrl": "https://a.b/", "fullScreen": true, "useCustomBarColors": true, "statusBarColor": "#102030"}""")
        assertEquals(before.statusBarColor, full.activity.window.statusBarColor)
        assertEquals(before.navigationBarColor, full.activity.window.navigationBarColor)
    }
}
