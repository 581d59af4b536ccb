/*
 * Serializable wrapper around an optional list of custom header entries, encoded by
 * AppShortcutsDataSerializer.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AppShortcutsDataSerializer::class)
data class AppShortcutsData(

    val data: List<CustomHeadersListData>? = null,
) {
    /**
     * Bit 0 of seen marks data as present; seen = 0 gives null data.
     */
    constructor(seen: Int, data: List<CustomHeadersListData>?) :
        this(if (seen and 1 != 0) data else null)

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { ListSerializer(CustomHeadersListData.serializer()) })
    }
}
