package app.serialization

import kotlinx.serialization.Serializable

/**
 * A missing "data" key decodes to null rather than an empty list.
 */
@Serializable
data class AppShortcutsData(

    val data: List<CustomHeadersListData>? = null,
)
