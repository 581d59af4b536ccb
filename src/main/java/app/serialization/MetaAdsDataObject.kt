package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enable defaults to false when the key is missing.
 */
@Serializable
data class MetaAdsDataObject(
    @SerialName("metaAds") val metaAds: List<AdConfigGroup>? = null,
    @SerialName("enable") val enable: Boolean? = false
)
