package app.serialization

import kotlinx.coroutines.CompletableDeferred

/**
 * Turns a page's blob: URL into base64 text through the page itself.
 */
class DialogHelper {

    // Completed by the bridge when the page answers.
    var base64Result: CompletableDeferred<String>? = null

    /**
     * A script that reads the blob and hands it to the bridge as a base64 data URL.
     */
    fun getBase64StringFromBlobUrl(url: String, mimeType: String): String =
        "javascript:(function(){var x=new XMLHttpRequest();x.open('GET','$url',true);" +
            "x.responseType='blob';x.onload=function(){var r=new FileReader();" +
            "r.onloadend=function(){${JsBridge.NAME}.blobBase64(r.result);};" +
            "r.readAsDataURL(new Blob([x.response],{type:'$mimeType'}));};x.send();})()"
}
