package app.serialization

import kotlinx.serialization.Serializable

/**
 * A config section handed out by FullDataCompanion; the app reads none of its keys.
 */
@Serializable
class FullData
