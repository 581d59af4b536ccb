/*
 * Wraps the biometric payload under data.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = BiometricAuthSerializer::class)
data class BiometricAuthFullData(
    val data: BiometricAuthData? = null
) {
    /**
     * Bit 1 of seen keeps data; otherwise data is null.
     */
    constructor(seen: Int, data: BiometricAuthData?) : this(if (seen and 1 != 0) data else null)
}
