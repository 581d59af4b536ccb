package app.serialization

import kotlinx.serialization.Serializable

/**
 * One entry of a menu: where it leads and how it is shown.
 */
@Serializable(with = FloatingActionMenuTabSerializer::class)
data class FloatingActionMenuTab(
    val url: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val label: String? = null
) {
    /**
     * Bits follow property order: 0x1 url, 0x2 icon, 0x4 type, 0x8 label; seen 0xF keeps all four.
     */
    constructor(seen: Int, url: String?, icon: String?, type: String?, label: String?) : this(
        if (seen and 0x1 != 0) url else null,
        if (seen and 0x2 != 0) icon else null,
        if (seen and 0x4 != 0) type else null,
        if (seen and 0x8 != 0) label else null
    )
}
