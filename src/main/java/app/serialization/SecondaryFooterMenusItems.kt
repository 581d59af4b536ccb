/*
 * Holds the secondary footer's menu list, with a bitmask constructor and a lazily made list
 * serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The secondary footer's menu entries.
 */
@Serializable(with = SecondaryFooterMenusItemsSerializer::class)
data class SecondaryFooterMenusItems(
    val menus: List<FloatingActionMenuTab>? = null
) {
    /**
     * Bit 1 of seen keeps menus; when it is clear, the list is null rather than empty.
     */
    constructor(seen: Int, menus: List<FloatingActionMenuTab>?) :
        this(if (seen and 1 != 0) menus else null)

    companion object {
        // Built on first use; @JvmField exposes it as a static field.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { ListSerializer(FloatingActionMenuTab.serializer()) })
    }
}
