/*
 * Holds the Google sign-in settings as nullable fields.
 */
package app.serialization

import kotlinx.serialization.Serializable

/**
 * Google sign-in settings.
 */
@Serializable(with = GoogleSocialLoginDataSerializer::class)
data class GoogleSocialLoginData(
    val serverClientId: String? = null,
    val clientId: String? = null,
    val logoutUrl: String? = null,
    val enableGoogleLogin: Boolean? = null,
    val isLoginFlowEnabled: Boolean? = null,
    val callbackFunctionName: String? = null,
    val flowType: String? = null
) {
    /**
     * Bits follow the property order: 0x1 serverClientId, 0x2 clientId, 0x4 logoutUrl, 0x8
     * enableGoogleLogin, 0x10 isLoginFlowEnabled, 0x20 callbackFunctionName, 0x40 flowType. A
     * clear bit gives null, so seen = 0x03 keeps only the two client ids.
     */
    constructor(
        seen: Int, serverClientId: String?, clientId: String?, logoutUrl: String?,
        enableGoogleLogin: Boolean?, isLoginFlowEnabled: Boolean?, callbackFunctionName: String?,
        flowType: String?
    ) : this(
        if (seen and 0x1 != 0) serverClientId else null,
        if (seen and 0x2 != 0) clientId else null,
        if (seen and 0x4 != 0) logoutUrl else null,
        if (seen and 0x8 != 0) enableGoogleLogin else null,
        if (seen and 0x10 != 0) isLoginFlowEnabled else null,
        if (seen and 0x20 != 0) callbackFunctionName else null,
        if (seen and 0x40 != 0) flowType else null
    )
}
