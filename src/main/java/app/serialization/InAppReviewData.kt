package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enable is null, not false, when the key is missing.
 */
@Serializable
data class InAppReviewData(
    @SerialName("enable") val enable: Boolean? = null
)
