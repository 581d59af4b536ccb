package com.web2native.social_media

import android.content.Intent
import android.net.Uri
import app.serialization.AdHost
import com.web2native.MainActivity

object SocialMediaSharing {

    /**
     * Starts the platform's app with a share of the text, or of the image at imageUrl.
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
        if (type == ShareType.IMAGE && !imageUrl.isNullOrEmpty()) {
            intent.type = "image/${extension ?: "*"}"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl))
        } else {
            intent.type = "text/plain"
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(intent)
    }
}
