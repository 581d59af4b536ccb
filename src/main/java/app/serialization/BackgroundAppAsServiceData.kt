/*
 * Serializable enable flag; the secondary constructor keeps enable only when bit 0 of seen is set,
 * so seen 3 keeps it and seen 2 gives null.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = BackgroundAppAsServiceDataSerializer::class)
data class BackgroundAppAsServiceData(
    val enable: Boolean? = null
) {
    constructor(seen: Int, enable: Boolean?) : this(if (seen and 1 != 0) enable else null)
}
