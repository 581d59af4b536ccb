/*
 * Wraps the app events payload under data.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = FacebookAppEventsSerializer::class)
data class FacebookAppEvents(
    val data: FacebookAppEventsData? = null
) {
    /**
     * Bit 1 of seen keeps data; otherwise data is null.
     */
    constructor(seen: Int, data: FacebookAppEventsData?) : this(if (seen and 1 != 0) data else null)
}
