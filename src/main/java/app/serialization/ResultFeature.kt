/*
 * Holds the result feature's optional settings toggle.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class ResultFeature(
    val settings: FeatureToggle? = null
)
