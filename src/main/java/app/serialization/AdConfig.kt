package app.serialization

import kotlinx.serialization.Serializable

/**
 * The app config shipped in the assets; only the sections the app reads.
 */
@Serializable
data class AdConfig(
    val appUrl: String? = null,
    val fullScreen: Boolean? = null,
    val useCustomBarColors: Boolean? = null,
    val navigationBarColor: String? = null,
    val statusBarColor: String? = null,
    val refreshEnabled: Boolean? = null,
    val customHeaders: List<CustomHeadersListData>? = null,
    val resultFeature: ResultFeature? = null,
    val adGroup: AdConfigGroup? = null,
    val connect: ConnectConfig? = null,
)
