package app.serialization

import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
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

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.host
    private val bridge = shadowOf(host.webView).getJavascriptInterface(JsBridge.NAME) as JsBridge
    private val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    // The headers of each request the server saw.
    private val seen = ArrayList<Map<String, String?>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen.add(mapOf("Cookie" to exchange.requestHeaders.getFirst("Cookie"), "User-Agent" to exchange.requestHeaders.getFirst("User-Agent")))
            val body = "body of ${exchange.requestURI.path}".toByteArray()
            val status = if (exchange.requestURI.path == "/missing") 404 else 200
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun download(vararg fields: Pair<String, Any>) = bridge.fileDownload(JSONObject(mapOf(*fields)).toString())

    @Test
    fun pageDownloadIsSavedUnderItsName() {
        download("url" to "$base/report", "fileName" to "report.txt", "mimeType" to "text/plain")
        val file = File(folder, "report.txt")
        waitFor { ShadowToast.getTextOfLatestToast() == "File downloaded" }
        assertEquals("body of /report", file.readText())
    }

    @Test
    fun namesFollowTheRules() {
        download("url" to "$base/a", "fileName" to "photo.png", "mimeType" to "image/png; q=1", "addExtension" to true)
        waitFor { folder.list()!!.any { it.matches(Regex("photo_\\d+\\.png")) } }
        waitFor { ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png") }

        download("url" to "$base/files/data.csv", "mimeType" to "text/csv")
        waitFor { File(folder, "data.csv").exists() }

        val base64 = Base64.encodeToString("hello".toByteArray(), Base64.NO_WRAP)
        download("type" to "file", "url" to base64, "text" to "note", "extension" to "txt")
        waitFor { File(folder, "note.txt").exists() && File(folder, "note.txt").readText() == "hello" }
    }

    @Test
    fun blobIsSavedOnceThePageAnswers() {
        download("url" to "blob:https://example.com/1234", "fileName" to "blob.bin", "mimeType" to "application/octet-stream")
        waitFor { shadowOf(host.webView).lastLoadedUrl.contains("${JsBridge.NAME}.blobBase64") }
        assertFalse(File(folder, "blob.bin").exists())
        bridge.blobBase64("data:application/octet-stream;base64," + Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP))
        waitFor { File(folder, "blob.bin").exists() && File(folder, "blob.bin").readBytes().contentEquals(byteArrayOf(1, 2, 3)) }
    }

    @Test
    fun webViewDownloadsCarryThePageCookieAndAgent() {
        CookieManager.getInstance().setCookie(base, "session=abc")
        host.webView!!.settings.userAgentString = "PageAgent/1"
        shadowOf(host.webView).downloadListener.onDownloadStart("$base/page.txt", "", "", "text/plain", 0)
        val result = bridge.pendingResult!!
        waitFor { result.isCompleted }
        assertEquals("body of /page.txt", File(result.getCompleted()!!.path!!).readText())
        assertEquals(mapOf("Cookie" to "session=abc", "User-Agent" to "PageAgent/1"), seen.last())
        assertNull(bridge.pendingResult)

        CookieManager.getInstance().removeAllCookies(null)
        host.webView!!.settings.userAgentString = " "
        download("url" to "$base/plain.txt", "fileName" to "plain.txt")
        waitFor { File(folder, "plain.txt").exists() }
        assertNull(seen.last()["Cookie"])
        assertTrue(seen.last()["User-Agent"]!!.isNotBlank())
    }

    @Test
    fun failedDownloadsLeaveNoFile() {
        download("url" to "$base/missing", "fileName" to "missing.txt")
        download("url" to "http://127.0.0.1:1/none", "fileName" to "none.txt")
        waitFor { seen.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(folder, "missing.txt").exists())
        assertFalse(File(folder, "none.txt").exists())
    }
}
