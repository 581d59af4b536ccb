package app.serialization

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, so an empty object decodes.
 */
@Serializable
data class TopAppBarMapping(
    val link: String? = null, // Link the top app bar is mapped to.
    val type: String? = null,
)
