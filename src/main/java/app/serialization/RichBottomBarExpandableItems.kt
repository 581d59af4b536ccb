/*
 * Holds one bottom bar item's url, label and icon, each nullable.
 */
package app.serialization

import kotlinx.serialization.Serializable

/**
 * One item of the bottom bar.
 */
@Serializable(with = RichBottomBarExpandableItemsSerializer::class)
data class RichBottomBarExpandableItems(
    val url: String? = null,
    val label: String? = null,
    val icon: String? = null
) {
    /**
     * The bits are 0x1 url, 0x2 label and 0x4 icon; seen = 0x5 keeps url and icon, and label
     * becomes null.
     */
    constructor(seen: Int, url: String?, label: String?, icon: String?) : this(
        if (seen and 0x1 != 0) url else null,
        if (seen and 0x2 != 0) label else null,
        if (seen and 0x4 != 0) icon else null
    )
}
