/*
 * Wraps an optional PasscodeData under "data", kept only when bit 1 of seen is set.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PasscodeSerializer::class)
data class PasscodeFullData(@SerialName("data") val data: PasscodeData? = null) {
    constructor(seen: Int, data: PasscodeData?) : this(if (seen and 1 != 0) data else null)
}
