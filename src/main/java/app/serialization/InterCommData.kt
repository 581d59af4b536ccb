/*
 * Holds the chat widget settings, all of them nullable.
 */
package app.serialization

import kotlinx.serialization.Serializable

/**
 * Chat widget settings.
 */
@Serializable(with = InterCommDataSerializer::class)
data class InterCommData(
    val enable: Boolean? = null,
    val apiKey: String? = null,
    val appId: String? = null
) {
    /**
     * The bits are 0x1 enable, 0x2 apiKey and 0x4 appId; seen = 0x1 keeps only enable.
     */
    constructor(seen: Int, enable: Boolean?, apiKey: String?, appId: String?) : this(
        if (seen and 0x1 != 0) enable else null,
        if (seen and 0x2 != 0) apiKey else null,
        if (seen and 0x4 != 0) appId else null
    )
}
