package app.serialization

import kotlinx.serialization.Serializable

/**
 * The default null lets JSON without this key still decode.
 */
@Serializable
data class OfferCardJsonData(
    val enable: Boolean? = null, // Sets the offer card enabled or not.
)
