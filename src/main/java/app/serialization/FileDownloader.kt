package app.serialization

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import com.web2native.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the page's downloads in the app's download folder.
 */
class FileDownloader(@JvmField val activity: MainActivity, @JvmField val webApp: AdHost, val kind: Int) {

    val context: Context = activity
    val webViewManager = webApp

    // What the download toasts show through.
    class Binding(@JvmField val context: Context)

    @JvmField
    val binding = Binding(activity)

    /**
     * Main-thread scope for the toasts; nothing in this class cancels it.
     */
    private val scope = MainScope()

    /**
     * When getExternalFilesDir returns null, as with storage unavailable, the File is fileName
     * alone, a relative path.
     */
    fun getDownloadFile(fileName: String) =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

    // The file a download is written to; its folder is made when missing.
    fun getFile(fileName: String) = getDownloadFile(fileName).also { it.parentFile?.mkdirs() }

    /**
     * Opens the URL with the page's cookie and user agent.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun openUrlStream(url: URL, method: String, body: String): InputStream {
        val cookie = CookieManager.getInstance().getCookie(url.toString())
        // WebView settings are read on the main thread, as WebView requires.
        val userAgent = withContext(Dispatchers.Main) { webApp.webView?.settings?.userAgentString }
        val open = OpenUrlStreamCoroutine(url, cookie, userAgent, null) as suspend CoroutineScope.() -> InputStream
        return withContext(Dispatchers.IO, open)
    }

    /**
     * Writes the stream, or else the bytes, to the download folder under fileName; the file's Uri.
     */
    suspend fun saveFile(
        context: Context,
        stream: InputStream?,
        bytes: ByteArray?,
        mimeType: String,
        fileName: String,
        forceDownload: Boolean,
    ): Uri? {
        val file = getFile(fileName)
        withContext(Dispatchers.Main) { onDownloadStart() }
        withContext(Dispatchers.IO) {
            // An existing file of the same name is truncated; with neither stream nor bytes, an
            // empty file is left.
            FileOutputStream(file).use { out ->
                if (stream != null) stream.use { it.copyTo(out) } else if (bytes != null) out.write(bytes)
            }
        }
        // Only images are handed to the media scanner.
        if (file.extension == "png" || file.extension == "jpg") {
            // The test above is case-sensitive, so .PNG or .jpeg files are not scanned.
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), MediaScanListener())
        }
        val name = Ref.ObjectRef<String>().apply { element = fileName }
        withContext(Dispatchers.Main) { onDownloadComplete(forceDownload, name, file.path) }
        return Uri.fromFile(file)
    }

    @Suppress("UNCHECKED_CAST")
    fun onDownloadStart() {
        scope.launch(block = ShowDownloadToastCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onDownloadComplete(forceDownload: Boolean, fileName: Ref.ObjectRef<String>, filePath: String) {
        val path = Ref.ObjectRef<String?>().apply { element = filePath }
        scope.launch(block = FileDownloadToast(this, forceDownload, path, fileName.element))
    }

    /**
     * Shows the saved file in an app that views its type.
     */
    fun openFile(filePath: String, fileName: String) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the path.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".files", File(filePath))
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.')) ?: "*/*"
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } catch (e: ActivityNotFoundException) {
            // With no app for the type, the error is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Saves a web URL's body or a base64 data URL's bytes under fileName, or under a name made from
     * the web URL (a data URL names no file) and mime type; the saved file's Uri, or null when
     * nothing was saved.
     */
    suspend fun downloadFile(url: String, fileName: String?, forceDownload: Boolean, mimeType: String): Uri? {
        // A data URL passes an empty URL, so the guess rests on the mime type.
        val name = fileName ?: URLUtil.guessFileName(if (url.startsWith("data:")) "" else url, null, mimeType)
        if (url.startsWith("data:")) {
            // Decodes everything after the first comma; Base64.decode throws
            // IllegalArgumentException on bad base64.
            val bytes = Base64.decode(url.substringAfter(","), Base64.DEFAULT)
            val savedName = Ref.ObjectRef<String>().apply { element = name }
            return saveDownloadedFile(bytes, savedName, mimeType, forceDownload, arrayOf(name.substringAfterLast('.')), getFile(name).path)
        }
        downloadUrlToFile(url, name, mimeType, forceDownload, "GET", "")
        // Null when no file of that name exists afterwards.
        return getDownloadFile(name).takeIf { it.exists() }?.let { Uri.fromFile(it) }
    }

    suspend fun downloadFile(url: String): Uri? = downloadFile(url, null, false, "*/*")

    inner class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            Log.d("FileDownloader", "scanned $path as $uri")
        }
    }
}
