/*
 * Holds the sticky footer's button list, with a bitmask constructor and a lazily made list
 * serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The sticky footer's buttons, read from the "data" element.
 */
@Serializable(with = StickyFooterFullDataSerializer::class)
data class StickyFooterFullData(
    val data: List<ButtonData>? = null
) {
    /**
     * Bit 1 of seen keeps data; when it is clear, the list is null.
     */
    constructor(seen: Int, data: List<ButtonData>?) : this(if (seen and 1 != 0) data else null)

    companion object {
        // Built on first use; @JvmField exposes it as a static field.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { ListSerializer(ButtonData.serializer()) })
    }
}
