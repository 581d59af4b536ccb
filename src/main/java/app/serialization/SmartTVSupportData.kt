/*
 * Holds smart TV support settings: an enable flag, a type defaulting to "both", and a banner image
 * URL.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SmartTVSupportSerializer::class)
data class SmartTVSupportData(
    @SerialName("enable") val enable: Boolean? = null,
    @SerialName("type") val type: String? = "both",
    @SerialName("bannerImgUrl") val bannerImgUrl: String? = null
) {
    /**
     * Bits 1, 2 and 4 guard enable, type and bannerImgUrl; seen = 4 gives null, "both" and the
     * URL.
     */
    constructor(seen: Int, enable: Boolean?, type: String?, bannerImgUrl: String?) : this(
        if (seen and 1 != 0) enable else null,
        if (seen and 2 != 0) type else "both",
        if (seen and 4 != 0) bannerImgUrl else null
    )
}
