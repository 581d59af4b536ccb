/*
 * Drives the app's download paths under Robolectric. Requests go through the JsBridge registered
 * on the host WebView or through the WebView's download listener, and a local HTTP server serves
 * them and records each request's Cookie and User-Agent. Files land in the activity's external
 * Downloads folder. Each test waits by idling the main looper until a file, toast, loaded URL,
 * completed result or started activity appears. Covered are naming rules, blobs that need the page
 * to answer with base64 data, cookie and agent forwarding, failures that leave no file, and
 * sharing a downloaded image through a content URI.
 */
package app.serialization

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import androidx.core.content.FileProvider
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import java.io.File
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own freshly set-up
     * activity, bridge and server.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.host
    /**
     * The same bridge object the page would call, fetched from the shadow WebView under
     * JsBridge.NAME.
     */
    private val bridge = shadowOf(host.webView).getJavascriptInterface(JsBridge.NAME) as JsBridge
    /**
     * Downloads are expected to be saved directly in this folder, so tests look files up here by
     * name.
     */
    private val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    init {
        // FileProvider keeps the folders of the first test that used it, and each test has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    // The headers of each request the server saw.
    private val seen = ArrayList<Map<String, String?>>()
    /**
     * Port 0 lets the system choose a free port, which base reads back. Every path answers 200
     * with the text "body of <path>", except /missing, which answers 404.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen.add(mapOf("Cookie" to exchange.requestHeaders.getFirst("Cookie"), "User-Agent" to exchange.requestHeaders.getFirst("User-Agent")))
            val body = "body of ${exchange.requestURI.path}".toByteArray()
            val status = if (exchange.requestURI.path == "/missing") 404 else 200
            // The content length is declared first; use writes the body and closes the stream,
            // which ends the exchange.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Started during construction and stopped in stop after each test.
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    /**
     * Up to 400 rounds, each idling the main looper so posted work and toasts run and then
     * sleeping 10 ms for background threads. That is roughly 4 seconds before the test fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Builds the JSON string the page would pass to fileDownload; values may be strings or
     * booleans.
     */
    private fun download(vararg fields: Pair<String, Any>) = bridge.fileDownload(JSONObject(mapOf(*fields)).toString())

    @Test
    fun pageDownloadIsSavedUnderItsName() {
        download("url" to "$base/report", "fileName" to "report.txt", "mimeType" to "text/plain")
        val file = File(folder, "report.txt")
        // Completion is signalled by the toast, so the file is read only after the toast appears.
        waitFor { ShadowToast.getTextOfLatestToast() == "File downloaded" }
        assertEquals("body of /report", file.readText())
    }

    @Test
    fun namesFollowTheRules() {
        // With addExtension the name gains an underscore and digits before the extension. The ";
        // q=1" parameter is not part of the type handed to the media scanner.
        download("url" to "$base/a", "fileName" to "photo.png", "mimeType" to "image/png; q=1", "addExtension" to true)
        waitFor { folder.list()!!.any { it.matches(Regex("photo_\\d+\\.png")) } }
        waitFor { ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png") }

        // Without a fileName, the last path segment of the URL names the file.
        download("url" to "$base/files/data.csv", "mimeType" to "text/csv")
        waitFor { File(folder, "data.csv").exists() }

        val base64 = Base64.encodeToString("hello".toByteArray(), Base64.NO_WRAP)
        // With type file, url carries base64 content, and the name is built from text plus
        // extension.
        download("type" to "file", "url" to base64, "text" to "note", "extension" to "txt")
        waitFor { File(folder, "note.txt").exists() && File(folder, "note.txt").readText() == "hello" }
    }

    // A blob is named by the download (the listener's content disposition), else by its type, never by its data URL.
    @Test
    fun blobIsSavedOnceThePageAnswers() {
        download("url" to "blob:https://example.com/1234", "mimeType" to "text/plain")
        // A blob URL is not fetched directly: the app loads a URL into the WebView that mentions
        // the bridge's blobBase64 callback, and nothing is written before that answer.
        waitFor { shadowOf(host.webView).lastLoadedUrl.contains("${JsBridge.NAME}.blobBase64") }
        assertFalse(File(folder, "downloadfile.txt").exists())
        // Plays the page's answer as a data URL; with no name given, the file is named
        // downloadfile.txt from the text type.
        bridge.blobBase64("data:text/plain;base64," + Base64.encodeToString("hello world".toByteArray(), Base64.NO_WRAP))
        waitFor { File(folder, "downloadfile.txt").exists() && File(folder, "downloadfile.txt").readText() == "hello world" }

        // 600 bytes covering every byte value at least twice, so any lossy text handling of the
        // data would show.
        val big = ByteArray(600) { it.toByte() }
        shadowOf(host.webView).downloadListener.onDownloadStart("blob:https://example.com/5678", "", "attachment; filename=\"big.txt\"", "text/plain", 600)
        // Waiting for the 5678 request ensures the second blob was asked for before its answer is
        // given.
        waitFor { shadowOf(host.webView).lastLoadedUrl.contains("5678") }
        bridge.blobBase64("data:text/plain;base64," + Base64.encodeToString(big, Base64.NO_WRAP))
        waitFor { File(folder, "big.txt").exists() && File(folder, "big.txt").readBytes().contentEquals(big) }
    }

    @Test
    fun webViewDownloadsCarryThePageCookieAndAgent() {
        CookieManager.getInstance().setCookie(base, "session=abc")
        host.webView!!.settings.userAgentString = "PageAgent/1"
        // A listener download must carry the page's cookie for that origin and the WebView's own
        // user agent.
        shadowOf(host.webView).downloadListener.onDownloadStart("$base/download?id=7", "", "attachment; filename=\"invoice.pdf\"", "application/pdf", 0)
        // The pending result is read right after onDownloadStart, before it completes; the bridge
        // clears it once done, as checked below.
        val result = bridge.pendingResult!!
        waitFor { result.isCompleted }
        assertEquals("body of /download", File(folder, "invoice.pdf").readText())
        assertEquals(File(folder, "invoice.pdf").path, result.getCompleted()!!.path)
        assertEquals(mapOf("Cookie" to "session=abc", "User-Agent" to "PageAgent/1"), seen.last())
        assertNull(bridge.pendingResult)

        // With no cookies and a blank agent, a bridge download sends no Cookie header and still
        // some non-blank User-Agent.
        CookieManager.getInstance().removeAllCookies(null)
        host.webView!!.settings.userAgentString = " "
        download("url" to "$base/plain.txt", "fileName" to "plain.txt")
        waitFor { File(folder, "plain.txt").exists() }
        assertNull(seen.last()["Cookie"])
        assertTrue(seen.last()["User-Agent"]!!.isNotBlank())
    }

    @Test
    fun failedDownloadsLeaveNoFile() {
        // Three failures: a url-type request with no url, a 404 from the server, and a local port
        // that refuses the connection.
        download("type" to "url", "fileName" to "a.pdf")
        download("url" to "$base/missing", "fileName" to "missing.txt")
        download("url" to "http://127.0.0.1:1/none", "fileName" to "none.txt")
        // Only the 404 reaches the server. The extra 300 ms and looper idle give any late file or
        // toast time to appear.
        waitFor { seen.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(folder, "missing.txt").exists())
        assertFalse(File(folder, "none.txt").exists())
        assertFalse(File(folder, "a.pdf").exists())
        // No toast at all, so none of the failures is announced as a finished download.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun sharedImageIsTheSavedDownload() {
        // Sharing fetches imageUrl, saves it, and starts a send intent for the target package with
        // a content URI for the saved file.
        bridge.socialMediaShare("""{"platform":"facebook","type":"image","imageUrl":"$base/p/9","extension":"png"}""")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.facebook.katana", share.`package`)
        assertEquals("image/png", share.type)
        // The receiving app must be granted read access to the URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        // The shared file is named from the URL's last path segment plus the given extension.
        assertEquals("9.png", stream.lastPathSegment)
        // Left open: closing Robolectric's ParcelFileDescriptor needs java.io opened to it on JDK 17.
        assertEquals("body of /p/9", String(activity.contentResolver.openInputStream(stream)!!.readBytes()))
    }
}
