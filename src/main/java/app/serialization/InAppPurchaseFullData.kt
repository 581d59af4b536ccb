/*
 * Wraps an optional InAppPurchaseData under "data"; the seen constructor keeps it only when bit 1
 * is set.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = InAppPurchaseFullDataSerializer::class)
data class InAppPurchaseFullData(@SerialName("data") val data: InAppPurchaseData? = null) {
    constructor(seen: Int, data: InAppPurchaseData?) : this(if (seen and 1 != 0) data else null)
}
