/*
 * Holds one floating button's settings, every field nullable, with a bitmask constructor and
 * per-property child serializers for its custom serializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A floating button: its look, its link, and the pages it shows on (mapping, regex).
 */
@Serializable(with = ButtonDataSerializer::class)
data class ButtonData(
    val bgColor: String? = null,
    val fileName: String? = null,
    val mapping: List<FloatingActionMenuMapping>? = null,
    val fileUrl: String? = null,
    val shape: String? = null,
    val position: String? = null,
    val url: String? = null,
    val regex: String? = null
) {
    /**
     * Bits follow the property order, from 0x1 bgColor through 0x80 regex. A clear bit nulls its
     * field whatever the argument holds, so seen = 0x41 keeps bgColor and url only.
     */
    constructor(
        seen: Int, bgColor: String?, fileName: String?, mapping: List<FloatingActionMenuMapping>?,
        fileUrl: String?, shape: String?, position: String?, url: String?, regex: String?
    ) : this(
        if (seen and 0x1 != 0) bgColor else null,
        if (seen and 0x2 != 0) fileName else null,
        if (seen and 0x4 != 0) mapping else null,
        if (seen and 0x8 != 0) fileUrl else null,
        if (seen and 0x10 != 0) shape else null,
        if (seen and 0x20 != 0) position else null,
        if (seen and 0x40 != 0) url else null,
        if (seen and 0x80 != 0) regex else null
    )

    companion object {
        // One slot per property in declaration order; only index 2, mapping, holds a serializer,
        // built lazily as a list of FloatingActionMenuMapping, and the other slots are null.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, lazy { ListSerializer(FloatingActionMenuMapping.serializer()) },
            null, null, null, null, null
        )
    }
}
