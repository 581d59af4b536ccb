package app.serialization

import kotlinx.serialization.Serializable

/**
 * The default null lets JSON without this key still decode.
 */
@Serializable(with = OfferCardJsonDataSerializer::class)
data class OfferCardJsonData(
    val enable: Boolean? = null, // Sets the offer card enabled or not.
) {
    constructor(seen: Int, enable: Boolean?) : this(if (seen and 1 != 0) enable else null)
}
