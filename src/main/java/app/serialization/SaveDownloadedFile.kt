package app.serialization

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes downloaded bytes to a file and returns its Uri; on Android Q the bytes go through
 * saveFile instead.
 */
suspend fun FileDownloader.saveDownloadedFile(
    data: ByteArray,
    fileName: Ref.ObjectRef<String>,
    mimeType: String?,
    forceDownload: Boolean,
    extensions: Array<String>,
    filePath: String
): Uri? = withContext(Dispatchers.IO) {
    return@withContext try {
        val file: File
        // Only the exact Q release takes this branch; later releases use the direct file write
        // below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            saveFile(
                webViewManager.activity,
                null,
                data,
                mimeType ?: "*/*",
                fileName.element,
                forceDownload
            )
        } else {
            file = getFile(fileName.element)
            // Each getFile call resolves the name again rather than reusing file.
            val outStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.newOutputStream(getFile(fileName.element).toPath())
            } else {
                FileOutputStream(getFile(fileName.element))
            }
            // The stream is closed even when writing fails.
            outStream.use {
                withContext(Dispatchers.Main) { onDownloadStart() }
                outStream.write(data)
            }

            // extensions[0] is checked for "png" or "jpg" so that only images are handed to the
            // media scanner.
            if (extensions[0].contains("png") || extensions[0].contains("jpg")) {
                MediaScannerConnection.scanFile(
                    context, arrayOf(getDownloadFile(fileName.element).path), null, MediaScanListener()
                )
            }
            // Runs after the stream is closed, so the completion callback sees the whole file.
            withContext(Dispatchers.Main) { onDownloadComplete(forceDownload, fileName, filePath) }
            Uri.fromFile(file)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
