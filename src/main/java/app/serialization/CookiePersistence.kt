package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are optional; days stays a string as received.
 */
@Serializable
data class CookiePersistence(
    @SerialName("days") val days: String? = null,
    @SerialName("domains") val domains: List<String>? = null
)
