package app.serialization

import kotlinx.coroutines.CoroutineScope

class ResumeLoadCoroutine(val host: JsBridge, val url: String, val fileName: String, val mimeType: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val download = FileDownloader(host.activity, host.webApp, 0)
        val fetchResult = host.pendingResult
        if (fetchResult != null) {
            val fetchPackage = download.downloadFile(url, fileName, false, mimeType)
            fetchResult.complete(fetchPackage)
        }
        host.pendingResult = null
    }

}
