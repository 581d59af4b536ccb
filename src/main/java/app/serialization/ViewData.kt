package app.serialization

import kotlinx.serialization.Serializable

/**
 * A config section handed out by ViewDataCompanion; the app reads none of its keys.
 */
@Serializable
class ViewData
