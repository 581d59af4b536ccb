/*
 * Describes passcode lock settings, each nullable with its own default: setUpOnLaunch false,
 * maxAttempt 5, autoLockAfter 0, showAppIcon true, the rest null.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PasscodeDataSerializer::class)
data class PasscodeData(
    @SerialName("setUpOnLaunch") val setUpOnLaunch: Boolean? = false,
    @SerialName("type") val type: String? = null,
    @SerialName("maxAttempt") val maxAttempt: Int? = 5,
    @SerialName("recoveryMethod") val recoveryMethod: String? = null,
    @SerialName("redirectURL") val redirectURL: String? = null,
    @SerialName("autoLockAfter") val autoLockAfter: Int? = 0,
    @SerialName("theme") val theme: String? = null,
    @SerialName("showAppIcon") val showAppIcon: Boolean? = true
) {
    /**
     * Bits 0x1 to 0x80 follow declaration order, and each clear bit restores that field's default.
     * Example: seen = 0x6 keeps type and maxAttempt and resets the other six. A set bit keeps even
     * a null argument.
     */
    constructor(
        seen: Int, setUpOnLaunch: Boolean?, type: String?, maxAttempt: Int?, recoveryMethod: String?,
        redirectURL: String?, autoLockAfter: Int?, theme: String?, showAppIcon: Boolean?
    ) : this(
        if (seen and 0x1 != 0) setUpOnLaunch else false,
        if (seen and 0x2 != 0) type else null,
        if (seen and 0x4 != 0) maxAttempt else 5,
        if (seen and 0x8 != 0) recoveryMethod else null,
        if (seen and 0x10 != 0) redirectURL else null,
        if (seen and 0x20 != 0) autoLockAfter else 0,
        if (seen and 0x40 != 0) theme else null,
        if (seen and 0x80 != 0) showAppIcon else true
    )
}
