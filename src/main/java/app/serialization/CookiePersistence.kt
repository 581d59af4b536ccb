/*
 * Carries cookie persistence settings, a days string and a list of domains, both nullable and null
 * when absent.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = CookiePersistenceSerializer::class)
data class CookiePersistence(
    @SerialName("days") val days: String? = null,
    @SerialName("domains") val domains: List<String>? = null
) {
    /**
     * Bit 1 of seen keeps days and bit 2 keeps domains; seen = 2 gives days null with domains
     * kept.
     */
    constructor(seen: Int, days: String?, domains: List<String>?) :
        this(if (seen and 1 != 0) days else null, if (seen and 2 != 0) domains else null)

    companion object {
        // Slots follow field order: days has no entry, and domains gets a string-list serializer
        // built on first access.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(null, lazy { ListSerializer(String.serializer()) })
    }
}
