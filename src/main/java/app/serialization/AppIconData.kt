/*
 * Holds the app icon's text, font, colours, size and image path, each nullable.
 */
package app.serialization

import kotlinx.serialization.Serializable

/**
 * The app icon drawn from text or an image.
 */
@Serializable(with = AppIconDataSerializer::class)
data class AppIconData(
    val iconText: String? = null,
    val fontFamily: String? = null,
    val fontWeight: Int? = null,
    val backgroundColor: String? = null,
    val color: String? = null,
    val fontSize: Int? = null,
    val imgPath: String? = null
) {
    /**
     * Arguments come in a different order than the bits: 0x1 iconText, 0x4 fontWeight, 0x20
     * fontSize, 0x40 imgPath. A clear bit gives null, so seen = 0x41 keeps only iconText and
     * imgPath.
     */
    constructor(
        seen: Int, fontWeight: Int?, fontSize: Int?, iconText: String?, fontFamily: String?,
        backgroundColor: String?, color: String?, imgPath: String?
    ) : this(
        if (seen and 0x1 != 0) iconText else null,
        if (seen and 0x2 != 0) fontFamily else null,
        if (seen and 0x4 != 0) fontWeight else null,
        if (seen and 0x8 != 0) backgroundColor else null,
        if (seen and 0x10 != 0) color else null,
        if (seen and 0x20 != 0) fontSize else null,
        if (seen and 0x40 != 0) imgPath else null
    )
}
