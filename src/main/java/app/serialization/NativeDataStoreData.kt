/*
 * Holds one optional enable flag for the data store.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = NativeDataStoreDataSerializer::class)
data class NativeDataStoreData(
    val enable: Boolean? = null
) {
    /**
     * Bit 1 of seen keeps enable; otherwise it is null.
     */
    constructor(seen: Int, enable: Boolean?) : this(if (seen and 1 != 0) enable else null)
}
