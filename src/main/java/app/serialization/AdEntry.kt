package app.serialization

import kotlinx.serialization.Serializable

/**
 * One configured ad: where it shows (pageType, urlPattern, displayTarget) and what it is.
 */
@Serializable
data class AdEntry(
    val pageType: String? = null,
    val urlPattern: String? = null,
    val adType: String? = null,
    val displayTarget: String? = null,
    val adId: String? = null,
    val delaySeconds: Int? = null,
)
