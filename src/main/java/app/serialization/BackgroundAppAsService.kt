/*
 * Serializable wrapper that holds an optional BackgroundAppAsServiceData payload.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAppAsService(
    val data: BackgroundAppAsServiceData? = null
)
