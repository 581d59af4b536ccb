/*
 * Holds one optional BackgroundLocationAdonData under the key "data"; the seen constructor keeps
 * it only when bit 1 is set.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BackgroundLocationAdonSerializer::class)
data class BackgroundLocationAdon(@SerialName("data") val data: BackgroundLocationAdonData? = null) {
    constructor(seen: Int, data: BackgroundLocationAdonData?) : this(if (seen and 1 != 0) data else null)
}
