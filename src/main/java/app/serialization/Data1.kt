package app.serialization

import kotlinx.serialization.Serializable

/**
 * A config section handed out by Data1Companion; the app reads none of its keys.
 */
@Serializable
class Data1
