/*
 * Holds a list of AdConfigGroup entries and an enable flag whose default is false rather than
 * null.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MetaAdsDataObjectSerializer::class)
data class MetaAdsDataObject(
    @SerialName("metaAds") val metaAds: List<AdConfigGroup>? = null,
    @SerialName("enable") val enable: Boolean? = false
) {
    /**
     * Arguments arrive as seen, enable, metaAds, yet bit 1 guards metaAds and bit 2 guards enable;
     * seen = 1 keeps metaAds with enable false.
     */
    constructor(seen: Int, enable: Boolean?, metaAds: List<AdConfigGroup>?) :
        this(if (seen and 1 != 0) metaAds else null, if (seen and 2 != 0) enable else false)

    companion object {
        // Slot 0 lazily builds the AdConfigGroup list serializer; enable needs no entry.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(lazy { ListSerializer(AdConfigGroup.serializer()) }, null)
    }
}
