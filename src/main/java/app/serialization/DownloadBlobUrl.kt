package app.serialization

import kotlinx.coroutines.CompletableDeferred

/**
 * It is used to get Blob url origin url to call another function for download files
 *
 * @param url URL to download file
 * @param mimeType mime type of the file
 * @param forceDownload true to download files forcefully which is already downloaded
 * @param fileName name of the file
 * @param addExtension true to add a timestamp to the file name
 *
 * */
suspend fun FileDownloader.downloadBlobUrl(
    url: String,
    mimeType: String,
    forceDownload: Boolean,
    fileName: String?,
    addExtension: Boolean
) {
    // It holds updated download url
    var downloadUrl = url

    // Check if function is called for blob url
    if (url.startsWith("blob:")) {
        // It holds base64 string of the blob
        val base64 = CompletableDeferred<String>()
        // Register the deferred that receives the base64 result
        webViewManager.dialogHelper!!.base64Result = base64

        // Load JavaScript into the web view to convert blob to base64
        webViewManager.webView
            ?.loadUrl(webViewManager.dialogHelper!!.getBase64StringFromBlobUrl(url, mimeType))

        // Suspends until the dialog helper completes the deferred; if it never does, this call
        // never returns.
        downloadUrl = base64.await()
    }

    // It holds updated file name
    val updatedFileName = if (addExtension) "${
        fileName?.substringBefore(
            "."
        )
    }_${System.currentTimeMillis()}.${fileName?.substringAfterLast(".")}"
    else if (fileName?.contains(".") == true) fileName else null

    // Call download function
    downloadFile(downloadUrl, updatedFileName, forceDownload, mimeType)
}
