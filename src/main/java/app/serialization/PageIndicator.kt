/*
 * Serializable page indicator styling: active and inactive colours, position and type.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class PageIndicator(
    val activeColor: String? = null,
    val inactiveColor: String? = null,
    val position: String? = null,
    val type: String? = null
)
