/*
 * A header name and value pair, each nullable and null when absent.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CustomHeadersListSerializer::class)
data class CustomHeadersListData(
    @SerialName("name") val name: String? = null,
    @SerialName("value") val value: String? = null
) {
    /**
     * Here seen comes last; bit 1 keeps name and bit 2 keeps value, so seen = 1 drops value to
     * null.
     */
    constructor(name: String?, value: String?, seen: Int) :
        this(if (seen and 1 != 0) name else null, if (seen and 2 != 0) value else null)
}
