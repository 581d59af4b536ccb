/*
 * Coroutine body that downloads url to fileName only when the bridge has a pendingResult waiting.
 * It then completes that result with the saved URI. pendingResult is cleared afterwards in both
 * cases, so a result is completed at most once.
 */
package app.serialization

import kotlinx.coroutines.CoroutineScope

class ResumeLoadCoroutine(val bridge: JsBridge, val url: String, val fileName: String, val mimeType: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val download = FileDownloader(bridge.activity, bridge.webApp, 0)
        val fetchResult = bridge.pendingResult
        if (fetchResult != null) {
            val savedUri = download.downloadFile(url, fileName, false, mimeType)
            fetchResult.complete(savedUri)
        }
        bridge.pendingResult = null
    }

}
