package app.serialization

import kotlinx.serialization.Serializable

/**
 * A page that a floating button shows on: the link and how it is matched.
 */
@Serializable(with = FloatingActionMenuMappingSerializer::class)
data class FloatingActionMenuMapping(
    val link: String? = null,
    val type: String? = null
) {
    /**
     * Here seen comes last: bit 1 keeps link, bit 2 keeps type.
     */
    constructor(link: String?, type: String?, seen: Int) :
        this(if (seen and 1 != 0) link else null, if (seen and 2 != 0) type else null)
}
