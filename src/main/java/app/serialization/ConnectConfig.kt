/*
 * The connect section of the config, holding one optional feature toggle.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class ConnectConfig(
    val data: FeatureToggle? = null
)
