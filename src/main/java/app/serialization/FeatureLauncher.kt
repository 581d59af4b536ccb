package app.serialization

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * Starts one of the activity's registered pickers; it is handed the page's accept types.
 */
class FeatureLauncher(private val start: (Array<String>) -> Unit) {

    /**
     * Hands the types to the start lambda as given; ChromeClient has already dropped blank
     * entries.
     */
    fun launch(acceptTypes: Array<String>) = start(acceptTypes)

    /**
     * appVersion can be null where versionName is unset.
     */
    companion object {
        /**
         * The device and app values that config headers can name.
         */
        @JvmStatic
        fun getDeviceInfo(context: Context): Map<String, Any?> = mapOf(
            "language" to Locale.getDefault().language,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "appId" to context.packageName,
            "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        )
    }
}
