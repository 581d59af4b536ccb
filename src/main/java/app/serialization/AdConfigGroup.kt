/*
 * Holds the ad entries list, in which each entry may be null, with a bitmask constructor and a
 * lazily made list serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * The ad entries, read from the "data" element.
 */
@Serializable(with = AdMobAdsSerializer::class)
data class AdConfigGroup(
    val entries: List<AdEntry?>? = null
) {
    /**
     * Bit 1 of seen marks entries as read; when it is clear, entries is null, so seen = 0 gives
     * null.
     */
    constructor(seen: Int, entries: List<AdEntry?>?) : this(if (seen and 1 != 0) entries else null)

    companion object {
        // Lazy, so the list serializer is built on first use; @JvmField makes it a plain static
        // field.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { ListSerializer(AdEntry.serializer().nullable) })
    }
}
