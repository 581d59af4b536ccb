package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper for a payload nested under a "data" key, which may be absent.
 */
@Serializable
data class SideNavBarFullData(@SerialName("data") val data: SideNavBarData? = null)
