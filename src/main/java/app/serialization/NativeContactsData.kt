package app.serialization

import kotlinx.serialization.Serializable

/**
 * The contacts feature's payload; the app reads none of its keys.
 */
@Serializable
class NativeContactsData
