package app.serialization

import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * It is used to download file from URL
 *
 * @param urlString URL of the file which to download
 * @param fileName name of the file
 * @param mimeType mime type of the file
 * @param forceDownload true to download files forcefully which is already downloaded
 */
suspend fun FileDownloader.downloadUrlToFile(
    urlString: String,
    fileName: String,
    mimeType: String,
    forceDownload: Boolean,
    method: String,
    body: String
) {
    // Any failure, including a malformed URL, is printed and swallowed, so callers get no signal;
    // only a cancellation goes on.
    try {
        val url = URL(urlString)
        // It holds input stream of downloaded file
        val inputStream: InputStream =
            withContext(Dispatchers.IO) { openUrlStream(url, method, body) }
        // Parameters are dropped, e.g. "text/plain; charset=utf-8" becomes "text/plain".
        val fileMimeType = if (mimeType.contains(";")) mimeType.split(";")[0] else mimeType

        // Call saveFile to start download file
        saveFile(
            context,
            inputStream,
            null,
            fileMimeType,
            fileName,
            forceDownload
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
