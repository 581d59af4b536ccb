package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type defaults to "both" when the key is missing.
 */
@Serializable
data class SmartTVSupportData(
    @SerialName("enable") val enable: Boolean? = null,
    @SerialName("type") val type: String? = "both",
    @SerialName("bannerImgUrl") val bannerImgUrl: String? = null
)
