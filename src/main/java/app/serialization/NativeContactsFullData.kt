/*
 * Wraps the contacts payload under data.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = NativeContactsFullDataSerializer::class)
data class NativeContactsFullData(
    val data: NativeContactsData? = null
) {
    /**
     * Bit 1 of seen keeps data; otherwise data is null.
     */
    constructor(seen: Int, data: NativeContactsData?) : this(if (seen and 1 != 0) data else null)
}
