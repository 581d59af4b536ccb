package app.serialization

import kotlinx.serialization.Serializable

/**
 * A config section handed out by Data5Companion; the app reads none of its keys.
 */
@Serializable
class Data5
