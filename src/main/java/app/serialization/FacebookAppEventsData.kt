package app.serialization

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a partial JSON object still decodes.
 */
@Serializable
data class FacebookAppEventsData(
    val enable: Boolean? = null, // Facebook app events.
    val autoLogging: Boolean? = null, // Facebook app events auto logging.
    val clientToken: String? = null, // Facebook client token for Facebook app events.
    val appId: String? = null, // Facebook app id for Facebook app events.
)
