/*
 * Holds the header bar's settings as nullable fields.
 */
package app.serialization

import kotlinx.serialization.Serializable

/**
 * The header bar's colour, style and floating placement.
 */
@Serializable(with = HeaderConfigSerializer::class)
data class HeaderConfig(
    val headerBgColor: String? = null,
    val enableFloatingHeader: Boolean? = null,
    val spaceFromTop: Int? = null,
    val spaceFromSides: Int? = null,
    val headerStyle: String? = null
) {
    /**
     * Bits 0x1 to 0x10 follow the property order. A clear bit nulls its field, so seen = 0x06
     * keeps only enableFloatingHeader and spaceFromTop.
     */
    constructor(
        seen: Int, headerBgColor: String?, enableFloatingHeader: Boolean?, spaceFromTop: Int?,
        spaceFromSides: Int?, headerStyle: String?
    ) : this(
        if (seen and 0x1 != 0) headerBgColor else null,
        if (seen and 0x2 != 0) enableFloatingHeader else null,
        if (seen and 0x4 != 0) spaceFromTop else null,
        if (seen and 0x8 != 0) spaceFromSides else null,
        if (seen and 0x10 != 0) headerStyle else null
    )
}
