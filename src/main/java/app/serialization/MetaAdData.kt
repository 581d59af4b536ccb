/*
 * Serializable ad placement settings, with position defaulting to BOTTOM and initial delay to 0.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class MetaAdData(
    val regex: String?,
    val initialShowDelay: Int? = 0,
    val adType: String?,
    val urlType: String?,
    val placementId: String? = null,
    val position: String? = "BOTTOM"
)
