package app.serialization

import kotlinx.serialization.Serializable

/**
 * The location add-on's payload; the app reads none of its keys.
 */
@Serializable
class BackgroundLocationAdonData
