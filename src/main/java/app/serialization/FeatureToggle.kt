/*
 * One optional enable flag; a key absent from the JSON leaves it null.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class FeatureToggle(
    val enable: Boolean? = null
)
