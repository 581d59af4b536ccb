package com.web2native.social_media

/**
 * The apps the page can share to, by their package names.
 */
enum class SocialPlatform(val packageName: String) {
    /**
     * setPackage uses these names, so each must match the installed app's package exactly.
     */
    WHATSAPP("com.whatsapp"),
    FACEBOOK("com.facebook.katana"),
    TWITTER("com.twitter.android"),
    TELEGRAM("org.telegram.messenger"),
}
