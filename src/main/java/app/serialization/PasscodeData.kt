package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are missing, maxAttempt falls back to 5, autoLockAfter to 0 and showAppIcon to true.
 */
@Serializable
data class PasscodeData(
    @SerialName("setUpOnLaunch") val setUpOnLaunch: Boolean? = false,
    @SerialName("type") val type: String? = null,
    @SerialName("maxAttempt") val maxAttempt: Int? = 5,
    @SerialName("recoveryMethod") val recoveryMethod: String? = null,
    @SerialName("redirectURL") val redirectURL: String? = null,
    @SerialName("autoLockAfter") val autoLockAfter: Int? = 0,
    @SerialName("theme") val theme: String? = null,
    @SerialName("showAppIcon") val showAppIcon: Boolean? = true
)
