package com.web2native

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import ads.AdManager
import app.ads.AdController
import app.serialization.AdConfig
import app.serialization.AdHost
import app.serialization.EventDispatcher
import app.serialization.KeyEventCallback
import java.io.IOException
import kotlinx.serialization.json.Json
import settings.WebSettingsHelper

class MainActivity : ComponentActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var host: AdHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable appConfig.json gives null, and the !! then stops the activity
        // from starting.
        val config = configJson.decodeFromString(AdConfig.serializer(), readConfig(this)!!)
        host = AdHost(this, this, config)
        host.webSettings = WebSettingsHelper()
        host.webView?.webChromeClient = host.chromeClient
        // Only an explicit true turns the widget on; a missing connect or data section leaves the
        // handler null.
        if (config.connect?.data?.enable == true) {
            host.orufyConnectHandlerUtil = OrufyConnectHandlerUtil(this)
        }
        // Ads are managed only when the config lists at least one entry; a missing ad group counts
        // as empty.
        if (!config.adGroup?.entries.isNullOrEmpty()) {
            host.adManager = AdManager(AdController(this))
        }
        setContentView(host.rootLayout)
    }

    /**
     * The activity handles turns and size changes itself (configChanges in the manifest), so the
     * page keeps its history; the screen's root hears the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A null listener holder throws here, so the change is never dropped without a trace.
        EventDispatcher(1, host.listenerHolder!!).invoke(newConfig)
    }

    /**
     * Remote-control keys go to the page first: KeyEventCallback hears whether it handles keys.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val key = remoteKeys[event.keyCode]
        val webView = host.webView
        // Keys not in remoteKeys, or a screen with no web view, take the normal dispatch.
        if (key == null || webView == null) return super.dispatchKeyEvent(event)
        // Only the press is sent to the page; the release is also consumed, so the view never gets
        // the key directly.
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Media keys are for the page's player only: they carry no key code (-1).
            val keyCode = if (key.startsWith("Media")) -1 else event.keyCode
            @Suppress("UNCHECKED_CAST")
            val callback = KeyEventCallback(host.jsBridge, key, keyCode) as ValueCallback<String>
            // The page is asked first whether handleKeyEvent exists; the callback receives the
            // answer as a JSON string, "true" or "false".
            webView.evaluateJavascript("typeof handleKeyEvent === 'function'", callback)
        }
        return true
    }

    companion object {
        // Keys of the config that the app does not read are skipped.
        @JvmField
        val configJson = Json { ignoreUnknownKeys = true }

        // Remote-control keys by their names in the page's key events.
        private val remoteKeys = mapOf(
            KeyEvent.KEYCODE_DPAD_UP to "ArrowUp",
            KeyEvent.KEYCODE_DPAD_DOWN to "ArrowDown",
            KeyEvent.KEYCODE_DPAD_LEFT to "ArrowLeft",
            KeyEvent.KEYCODE_DPAD_RIGHT to "ArrowRight",
            KeyEvent.KEYCODE_DPAD_CENTER to "Enter",
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE to "MediaPlayPause",
            KeyEvent.KEYCODE_MEDIA_PLAY to "MediaPlay",
            KeyEvent.KEYCODE_MEDIA_PAUSE to "MediaPause",
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD to "MediaFastForward",
            KeyEvent.KEYCODE_MEDIA_REWIND to "MediaRewind",
        )

        /**
         * Reads the app config shipped in the assets; null when it cannot be read.
         */
        @JvmStatic
        fun readConfig(context: Context): String? = try {
            // use closes the stream even when reading fails; the file is read whole as UTF-8 text.
            context.assets.open("appConfig.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException gives null; any other exception reaches the caller.
            null
        }
    }
}
