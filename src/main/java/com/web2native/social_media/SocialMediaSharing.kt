/*
 * Builds an ACTION_SEND intent aimed at one social app's package and starts it. Text goes in as
 * EXTRA_TEXT. An image is first downloaded in a main-scope coroutine, then shared as a
 * FileProvider content Uri with read permission granted.
 */
package com.web2native.social_media

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import app.serialization.AdHost
import app.serialization.FileDownloader
import com.web2native.MainActivity
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object SocialMediaSharing {

    /**
     * Starts the platform's app with a share of the text, or of the image at imageUrl saved like any
     * download (with the given extension) and shared as the download folder's content: Uri.
     */
    fun shareToSocial(
        activity: MainActivity,
        platform: SocialPlatform,
        type: ShareType,
        imageUrl: String?,
        extension: String?,
        webApp: AdHost,
        text: String?,
    ) {
        val intent = Intent(Intent.ACTION_SEND).setPackage(platform.packageName)
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        // When the type is IMAGE but imageUrl is null or empty, this falls back to a text share.
        if (type == ShareType.IMAGE && !imageUrl.isNullOrEmpty()) {
            intent.type = "image/${extension ?: "*"}"
            // With extension "png", a URL whose guessed name is "photo.jpg" becomes "photo.png".
            // With no extension, fileName stays null.
            val fileName = extension?.let { URLUtil.guessFileName(imageUrl, null, null).substringBefore('.') + ".$it" }
            MainScope().launch {
                // A download that returns null ends the coroutine, and no activity is started.
                val saved = FileDownloader(activity, webApp, 0).downloadFile(imageUrl, fileName, false, intent.type!!) ?: return@launch
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".files", File(saved.path!!))
                intent.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } else {
            // The text branch sets the plain-text type only here, after any EXTRA_TEXT was added
            // above.
            intent.type = "text/plain"
            activity.startActivity(intent)
        }
    }
}
