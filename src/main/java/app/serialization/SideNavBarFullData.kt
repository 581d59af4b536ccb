/*
 * Wraps an optional SideNavBarData under "data"; the seen constructor keeps it only when bit 1 is
 * set.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SideNavBarFullDataSerializer::class)
data class SideNavBarFullData(@SerialName("data") val data: SideNavBarData? = null) {
    constructor(seen: Int, data: SideNavBarData?) : this(if (seen and 1 != 0) data else null)
}
