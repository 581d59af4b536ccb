/*
 * Serializable pairing of a cookie domain with a list of key names.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class CookieDomain(
    val domain: String? = null,
    val keys: kotlin.collections.List<kotlin.String>? = null
)
