package app.serialization

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.net.Uri
import android.webkit.JavascriptInterface
import app.ads.AdDispatcher
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/**
 * The page's native actions, added to the web view as a JavaScript interface. Each method runs its
 * BridgeAction kind on the UI thread.
 */
class JsBridge(@JvmField val webApp: AdHost) {

    @JvmField
    val controller = webApp
    val activity: MainActivity = webApp.activity

    // What a running download hands back; set by the one who waits for it.
    var pendingResult: CompletableDeferred<Uri?>? = null

    val connectUtil: OrufyConnectHandlerUtil?
        get() = webApp.orufyConnectHandlerUtil

    /**
     * The kind number selects the action BridgeAction runs. JavascriptInterface calls arrive off
     * the UI thread, so each is moved onto it.
     */
    private fun post(data: String?, kind: Int) = activity.runOnUiThread(BridgeAction(this, data, kind))

    @JavascriptInterface
    fun widgetLogin(data: String?) = post(data, 0)

    @JavascriptInterface
    fun fileDownload(data: String?) = post(data, 1)

    @JavascriptInterface
    fun openLinkInExternalApp(data: String?) = post(data, 2)

    @JavascriptInterface
    fun socialMediaShare(data: String?) = post(data, 3)

    @JavascriptInterface
    fun setExternalUserId(data: String?) = post(data, 4)

    @JavascriptInterface
    fun setPassCode(data: String?) = post(data, 5)

    @JavascriptInterface
    fun connectWidget(data: String?) = post(data, 6)

    @JavascriptInterface
    fun setStatusBarColour(data: String?) = post(data, 7)

    @JavascriptInterface
    fun setAppID(data: String?) = post(data, 8)

    @JavascriptInterface
    fun smsCodeResult(data: String?) = post(data, 9)

    @JavascriptInterface
    fun setUserDetails(data: String?) = post(data, 10)

    @JavascriptInterface
    fun setWidgetConfig(data: String?) = post(data, 11)

    @JavascriptInterface
    fun sendChatMessage(data: String?) = post(data, 12)

    @JavascriptInterface
    fun loadUrl(data: String?) = post(data, 13)

    /**
     * Opens a date picker and then a time picker, or with {"type": "time"} a time picker only; the
     * picked moment goes to the page.
     */
    @JavascriptInterface
    fun showDateTimePicker(data: String?) = activity.runOnUiThread {
        val calendar = Calendar.getInstance()
        val callback = AdDispatcher(12, this)
        // JSONObject throws on data that is not a JSON object; null data opens the date picker.
        if (data != null && JSONObject(data).optString("type") == "time") {
            // The trailing false selects 12-hour display.
            TimePickerDialog(
                activity, R.style.TimePickerTheme, TimeSetListener(calendar, callback),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false
            ).show()
        } else {
            // Calendar.MONTH is zero-based, as DatePickerDialog expects.
            DatePickerDialog(
                activity, DatePickedListener(calendar, ActivityHolder(activity), callback),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    // The page's answer to DialogHelper's blob script.
    @JavascriptInterface
    fun blobBase64(data: String) {
        // Ignored when there is no DialogHelper or no waiting result. A second answer does not
        // replace the first, as complete succeeds only once.
        webApp.dialogHelper?.base64Result?.complete(data)
    }

    /**
     * Hands a JSON message to the page.
     */
    fun sendResult(message: JSONObject) {
        // The message is inlined as a JSON literal, which is valid JavaScript; nothing is sent
        // when there is no web view.
        webApp.webView?.evaluateJavascript("window.WebToNativeInterface.handleResponse($message);", null)
    }

    companion object {
        // The name the page calls the bridge by.
        const val NAME = "AndroidBridge"
    }
}
