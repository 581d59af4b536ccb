package app.serialization

import kotlinx.serialization.Serializable

/**
 * The biometric lock's payload; the app reads none of its keys.
 */
@Serializable
class BiometricAuthData
