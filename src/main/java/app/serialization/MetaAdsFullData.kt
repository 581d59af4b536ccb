/*
 * Wraps an optional MetaAdsDataObject under "data", kept only when bit 1 of seen is set.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = MetaAdsSerializer::class)
data class MetaAdsFullData(@SerialName("data") val data: MetaAdsDataObject? = null) {
    constructor(seen: Int, data: MetaAdsDataObject?) : this(if (seen and 1 != 0) data else null)
}
