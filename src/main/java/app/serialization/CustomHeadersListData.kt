package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One name and value pair; either may be null.
 */
@Serializable
data class CustomHeadersListData(
    @SerialName("name") val name: String? = null,
    @SerialName("value") val value: String? = null
)
