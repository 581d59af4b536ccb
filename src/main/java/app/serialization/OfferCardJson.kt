/*
 * Wraps the offer card payload under data.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = OfferCardJsonSerializer::class)
data class OfferCardJson(
    val data: OfferCardJsonData? = null
) {
    /**
     * Bit 1 of seen keeps data; otherwise data is null.
     */
    constructor(seen: Int, data: OfferCardJsonData?) : this(if (seen and 1 != 0) data else null)
}
