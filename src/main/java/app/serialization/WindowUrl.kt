package app.serialization

import kotlinx.serialization.Serializable

/**
 * A URL pattern, kept as the raw string.
 */
@Serializable(with = WindowUrlSerializer::class)
data class WindowUrl(
    val regex: String? = null
) {
    /**
     * With bit 1 of seen clear, regex stays null.
     */
    constructor(seen: Int, regex: String?) : this(if (seen and 1 != 0) regex else null)
}
