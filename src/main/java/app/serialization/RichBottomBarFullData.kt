/*
 * Holds the bottom bar's item list, with a bitmask constructor and a lazily made list serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The bottom bar's items, read from the "data" element.
 */
@Serializable(with = RichBottomBarFullDataSerializer::class)
data class RichBottomBarFullData(
    val data: List<RichBottomBarExpandableItems>? = null
) {
    /**
     * Bit 1 of seen keeps data; when it is clear, the list is null rather than empty.
     */
    constructor(seen: Int, data: List<RichBottomBarExpandableItems>?) :
        this(if (seen and 1 != 0) data else null)

    companion object {
        // Built on first use; @JvmField exposes it as a static field.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { ListSerializer(RichBottomBarExpandableItems.serializer()) })
    }
}
