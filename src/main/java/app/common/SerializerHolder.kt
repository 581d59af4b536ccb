/*
 * Takes a page's download request as JSON text and starts saving it on the main coroutine scope,
 * handing the request's fields to downloadBlobUrl of a new FileDownloader.
 */
package app.common

import app.serialization.FileDownloader
import app.serialization.downloadBlobUrl
import com.web2native.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object SerializerHolder {

    /**
     * The page's download of a URL: {"url", "fileName", "mimeType", "addExtension", "forceDownload"}.
     */
    fun handleDownload(activity: MainActivity, data: String) {
        // Text that is not valid JSON throws here, before any coroutine starts.
        val json = JSONObject(data)
        MainScope().launch {
            FileDownloader(activity, activity.host, 0).downloadBlobUrl(
                json.optString("url"),
                json.optString("mimeType", "*/*"),
                json.optBoolean("forceDownload"),
                json.optString("fileName", null),
                json.optBoolean("addExtension"),
            )
        }
    }
}
