/*
 * Robolectric tests of JsBridge as the page reaches it, the interface registered on the host's web
 * view under JsBridge.NAME. Each test calls bridge methods with the strings a page would pass. It
 * then checks the Android side: URLs loaded into the shadow web view, started intents, window
 * colours, dialogs, toasts, JavaScript evaluated back into the page, and the calls the chat widget
 * records.
 */
package app.serialization

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebView
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    /**
     * Each test gets a fresh activity through setup(), so onCreate has made the host and its web
     * view.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host = activity.host
    /**
     * This is a getter, so each use sees whatever web view the host holds at that moment.
     */
    private val page get() = shadowOf(host.webView)

    // The bridge as the page reaches it.
    private val bridge = shadowOf(host.webView).getJavascriptInterface(JsBridge.NAME) as JsBridge

    @Test
    fun pageActionsRun() {
        // loadUrl from the page loads the URL into the web view exactly as given.
        bridge.loadUrl("https://example.com/next")
        assertEquals("https://example.com/next", page.lastLoadedUrl)

        // openLinkInExternalApp starts an ACTION_VIEW intent for the link instead of loading it in
        // the web view.
        bridge.openLinkInExternalApp("https://other.example/")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://other.example/", started.dataString)
    }

    @Test
    fun statusBarColourTakesEitherForm() {
        // Colours arrive as JSON with a color field. With or without the leading #, they set an
        // opaque bar colour: 0xFF followed by the RRGGBB digits.
        bridge.setStatusBarColour(JSONObject().put("color", "#1A2B3C").toString())
        assertEquals(0xFF1A2B3C.toInt(), activity.window.statusBarColor)
        bridge.setStatusBarColour(JSONObject().put("color", "3C2B1A").toString())
        assertEquals(0xFF3C2B1A.toInt(), activity.window.statusBarColor)
        // Null and a string that is not JSON leave the last colour in place, and no exception
        // escapes the bridge.
        bridge.setStatusBarColour(null)
        bridge.setStatusBarColour("red")
        assertEquals(0xFF3C2B1A.toInt(), activity.window.statusBarColor)
    }

    @Test
    fun smsCodeReachesThePageAsItsJsonValue() {
        // smsCodeResult passes a JSON string through as a JSON value, wraps other text in quotes
        // as a JS string, and sends null as null.
        val call = "javascript:window.WebToNativeInterface.smsCodeResult"
        bridge.smsCodeResult("""{"code":"1234"}""")
        assertEquals("""$call({"code":"1234"});""", page.lastLoadedUrl)
        bridge.smsCodeResult("1234abc")
        assertEquals("""$call("1234abc");""", page.lastLoadedUrl)
        bridge.smsCodeResult(null)
        assertEquals("$call(null);", page.lastLoadedUrl)
    }

    @Test
    fun connectWidgetOpensOnlyWhenEnabled() {
        // Before connect is enabled, the page gets a failed openConnectWidget response, evaluated
        // as a handleResponse call.
        bridge.connectWidget("""{"data":"chat-7"}""")
        assertEquals(
            """window.WebToNativeInterface.handleResponse({"type":"openConnectWidget","isSuccess":false});""",
            page.lastEvaluatedJavascript
        )

        // Connect is enabled by replacing the config held in itemData and setting the handler by
        // hand, as MainActivity does when the config enables it.
        host.itemData.value = host.appConfig!!.copy(connect = ConnectConfig(FeatureToggle(true)))
        host.orufyConnectHandlerUtil = OrufyConnectHandlerUtil(activity)
        // The expected call log puts setChatId, taken from the data field, before
        // showConversation. After those come each forwarder's call in the order made.
        bridge.connectWidget("""{"data":"chat-7"}""")
        bridge.widgetLogin("token")
        bridge.setExternalUserId("u1")
        bridge.setAppID("app1")
        bridge.setUserDetails("""{"name":"A"}""")
        bridge.setWidgetConfig("{}")
        bridge.sendChatMessage("hello")
        assertEquals(
            listOf(
                "setChatId:chat-7", "showConversation:chat-7", "login:token", "setExternalUserId:u1",
                "setAppId:app1", """setUserDetails:{"name":"A"}""", "setWidgetConfig:{}", "sendMessage:hello",
            ),
            host.orufyConnectHandlerUtil!!.widget.calls
        )
        // A dialog is left showing after the widget calls.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun passcodeScreenOpensFromTheMainScreenOnly() {
        // This is the navigation helper set in onCreate; its back stack starts empty.
        val screens = host.webSettings!!
        // Before the first full load, setPassCode("true") navigates nowhere.
        bridge.setPassCode("true")
        assertNull(screens.currentBackStackEntry)

        // A full load pushes mainScreen.
        host.chromeClient.onProgressChanged(host.webView!!, 100)
        assertEquals("mainScreen", screens.currentBackStackEntry!!.destination.route)
        // "false" stays on mainScreen, while "true" from mainScreen pushes passcodeScreen.
        bridge.setPassCode("false")
        assertEquals("mainScreen", screens.currentBackStackEntry!!.destination.route)
        bridge.setPassCode("true")
        assertEquals("passcodeScreen", screens.currentBackStackEntry!!.destination.route)
    }

    @Test
    fun shareGoesToKnownPlatformsOnly() {
        // A text share goes as ACTION_SEND to the whatsapp platform's package name, with the text
        // as EXTRA_TEXT.
        bridge.socialMediaShare("""{"platform":"whatsapp","type":"text","text":"hi"}""")
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        assertEquals("hi", share.getStringExtra(Intent.EXTRA_TEXT))

        // An unknown platform name, or a share type other than text or image, starts nothing.
        bridge.socialMediaShare("""{"platform":"nowhere","type":"text","text":"hi"}""")
        bridge.socialMediaShare("""{"platform":"whatsapp","type":"video","text":"hi"}""")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Presses the dialog's OK button, then idles the main looper so work queued by the click runs
     * before the checks.
     */
    private fun clickOk(dialog: Dialog) {
        (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickerSendsTheDateAndTime() {
        // With no options, the bridge shows a date picker and then, after OK, a time picker.
        bridge.showDateTimePicker(null)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so month 2 is sent as 3 and the date reads
        // "2024-3-5". Numbers are not zero-padded, as "9:5" shows.
        date.updateDate(2024, 2, 5)
        clickOk(date)
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(9, 5)
        clickOk(time)

        // Pulls the JSON object out of the last handleResponse(...) call evaluated in the page.
        fun sent() = JSONObject(page.lastEvaluatedJavascript.substringAfter("handleResponse(").removeSuffix(");"))
        val sent = sent()
        assertEquals(true, sent.getBoolean("success"))
        assertEquals("DATE_TIME_PICKER", sent.getString("type"))
        assertEquals("2024-3-5", sent.getString("date"))
        assertEquals("9:5", sent.getString("time"))
        // The same JSON is also logged to the page's console through a javascript: URL.
        assertEquals("javascript:console.log($sent);", page.lastLoadedUrl)

        bridge.showDateTimePicker(null)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 11, 31); clickOk(this) }
        // OK on the unchanged time picker. Only the date is checked: December 31, month 11, is
        // sent as 12.
        clickOk(ShadowDialog.getLatestDialog())
        assertEquals("2024-12-31", sent().getString("date"))

        // With type "time", the date picker is skipped and the response carries no date.
        bridge.showDateTimePicker("""{"type":"time"}""")
        val timeOnly = ShadowDialog.getLatestDialog() as TimePickerDialog
        timeOnly.updateTime(23, 59)
        clickOk(timeOnly)
        val sentTime = sent()
        assertEquals("23:59", sentTime.getString("time"))
        assertTrue(!sentTime.has("date"))
    }

    // A web view that keeps the keys dispatched to it.
    class KeyWebView(context: Context) : WebView(context) {
        val keys = ArrayList<Int>()
        /**
         * Records each key code dispatched to it; the add result, true, reports the key as
         * handled.
         */
        override fun dispatchKeyEvent(event: KeyEvent) = keys.add(event.keyCode)
    }

    @Test
    fun remoteKeysReachThePage() {
        val view = KeyWebView(activity)
        // The view is pushed on top without animation; the asserts expect the activity's keys to
        // reach it from then on.
        host.webViewContainer!!.addWebView(view, false)
        // Sends a key down, then answers the page's pending check for handleKeyEvent with the
        // given handled value.
        fun press(keyCode: Int, handled: String?) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(handled)
        }

        // When the page has handleKeyEvent, the key's name is passed to it, so DPAD_UP becomes
        // 'ArrowUp'.
        press(KeyEvent.KEYCODE_DPAD_UP, "true")
        assertEquals("handleKeyEvent('ArrowUp')", shadowOf(view).lastEvaluatedJavascript)
        // The page handles the key, so the view does not get it too.
        assertEquals(emptyList<Int>(), view.keys)

        // When it has none, the check is the last script run and the key code is dispatched to the
        // view itself.
        press(KeyEvent.KEYCODE_DPAD_LEFT, "false")
        assertEquals("typeof handleKeyEvent === 'function'", shadowOf(view).lastEvaluatedJavascript)
        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_LEFT), view.keys)

        // A media key with no page handler shows a toast and is not dispatched to the view, so the
        // key list does not grow.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "false")
        assertEquals("Media Player not working", ShadowToast.getTextOfLatestToast())
        assertEquals(1, view.keys.size)
    }

    @Test
    fun dismissingTheDialogClosesTheApp() {
        // DismissCloseListener finishes the activity once the dialog is dismissed and the looper
        // has run.
        val dialog = Dialog(activity)
        dialog.setOnDismissListener(DismissCloseListener(activity))
        dialog.show()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
