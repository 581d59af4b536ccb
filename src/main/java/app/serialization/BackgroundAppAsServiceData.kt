package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAppAsServiceData(
    val enable: Boolean? = null
)
