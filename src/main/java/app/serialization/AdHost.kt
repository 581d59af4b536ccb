/*
 * Builds and holds the whole web host for the activity: the configuration lives in Compose state
 * read through appConfig, one WebView is created and configured at construction, and handlers for
 * file choosing, back presses, gestures, connectivity and link events are wired to this object.
 * Property initializers and init blocks run top to bottom, so each step relies only on what is
 * declared above it. For example, userUrl reads appConfig after itemData exists, and chromeClient
 * reads chooserHandler's launchers after chooserHandler is built. The container holding the
 * WebView ends up inside rootLayout, and showNextWebView later pops web views off that container.
 */
package app.serialization

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ads.AdManager
import app.startup.StatusBarHelper
import auth.AuthHandler
import callbacks.HostCallback
import client.ChromeClient
import com.google.android.gms.internal.clearcut.c_2
import com.web2native.AppAutoLaunchUtil
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import com.web2native.web_view.CustomWebViewContainer
import container.WebViewStack
import contracts.ResultContract
import controller.ScreenController
import feature.ChooserHandler
import feature.ConnectivityChecker
import feature.DownloadHandler
import feature.HostObserver
import feature.LocationHandler
import media.PlaybackHandler
import monitoring.SentryHelper
import navigation.BackHandler
import results.ActivityResultHandler
import results.PendingResults
import screen.ScreenRoot
import settings.WebSettingsHelper
import store.FooterStore
import store.HeaderStore
import store.PageStore
import store.ScrollStore
import tasks.HostTask
import theme.SystemBarColors
import web.WebViewSetup

/**
 * Construction acts on the activity: it sets system bar colors, observes the activity lifecycle
 * and may register an activity result launcher.
 */
class AdHost(
    context: MainActivity,
    activity: MainActivity,
    appConfigData: AdConfig,
) {

    var fileChooserLauncher: FeatureLauncher? = null
    var cameraLauncher: FeatureLauncher? = null
    var galleryLauncher: FeatureLauncher? = null
    var microphoneLauncher: FeatureLauncher? = null
    var locationLauncher: FeatureLauncher? = null
    var notificationLauncher: FeatureLauncher? = null
    var contactsLauncher: FeatureLauncher? = null
    var qrScannerLauncher: FeatureLauncher? = null
    var documentLauncher: FeatureLauncher? = null
    var biometricLauncher: FeatureLauncher? = null
    var googleSignInLauncher: FeatureLauncher? = null
    var appleSignInLauncher: FeatureLauncher? = null
    var shareLauncher: FeatureLauncher? = null
    var downloadLauncher: FeatureLauncher? = null
    var printLauncher: FeatureLauncher? = null
    var calendarLauncher: FeatureLauncher? = null
    var phoneLauncher: FeatureLauncher? = null
    var smsLauncher: FeatureLauncher? = null
    var emailLauncher: FeatureLauncher? = null
    var settingsLauncher: FeatureLauncher? = null
    var updateLauncher: FeatureLauncher? = null
    var reviewLauncher: FeatureLauncher? = null

    var appId: String? = null
    var headerType: String? = null
    var footerType: String? = null
    var engagementtype: String? = null
    var entryPoint: String? = null

    var isSplashAnimationActive = false
    var isNewUser = false
    var lastStatus: Boolean? = null
    var reloadCount: Int = 0

    var screenController: ScreenController? = null
    var downloadHandler: DownloadHandler? = null
    var fullScreenContainer: FrameLayout? = null
    var customViewContainer: FrameLayout? = null
    var playbackHandler: PlaybackHandler? = null
    var navigationData: NavigationData? = null
    var authHandler: AuthHandler? = null
    var popupData: PopupData? = null
    var listenerHolder: c_2? = null
    var orufyConnectHandlerUtil: OrufyConnectHandlerUtil? = null
    var sentryHelper: SentryHelper? = null
    lateinit var locationManager: LocationHandler
    var webSettings: WebSettingsHelper? = null
    var adManager: AdManager? = null
    var webViewStack: WebViewStack? = null
    var savedState: Bundle? = null
    var footerStore: FooterStore? = null
    var splashScreen: RelativeLayout? = null
    var layoutToolbar: RelativeLayout? = null
    lateinit var appAutoLauncher: AppAutoLaunchUtil
    var pendingMessage: Message? = null
    var dialogHelper: DialogHelper? = DialogHelper()

    val context = context
    val activity = activity
    val owner = context

    /**
     * Holds the configuration as Compose state; appConfig reads from here, so assigning a new
     * value changes every later config read, including those made by customHeaders.
     */
    val itemData = mutableStateOf<AdConfig?>(appConfigData)

    var currentIndex: Int = -1
    var screenName = "splashScreen"
    var errorText = ""
    /**
     * Throws a NullPointerException during construction when the config or its appUrl is null;
     * this only works because itemData is declared above, since appConfig reads it.
     */
    var userUrl: String = appConfig?.appUrl!!

    /**
     * Set once the first WebView is built further down; until then webView returns null.
     */
    val webViewState = mutableStateOf<WebView?>(null)
    val pageStore = PageStore()

    var webViewVisibility = true
    var enableAutoSplashHide = true
    var isFirstLoad = true
    var isNetworkAvailable = true

    init {
        context.applicationInfo.loadLabel(context.packageManager).toString()
        lazy(HostTask(this, 1))
    }

    var hasMenu = true
    var isCacheEnabled = true
    var onLine = true

    val requestCode = 101
    val permissionRequestCode = 102
    val locationRequestCode = 102
    val extraRequestCode = 103
    val filePickerResult = 200
    val notificationRequestCode = 1003

    val jsBridge = JsBridge(this)
    val dialogState = mutableStateOf<Any?>(null)
    val loaderState = mutableStateOf(false)
    val statusBarColorState = mutableStateOf<String?>(null)

    init {
        // From SDK 35 on the bridge leaves the status bar to this reader of statusBarColorState; it
        // paints on each change, until the activity is destroyed.
        val statusBarReader = Snapshot.registerGlobalWriteObserver {
            // The observer sees every global snapshot write, so the identity check limits painting
            // to writes of statusBarColorState; below SDK 35 those writes paint nothing here.
            if (it === statusBarColorState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) StatusBarHelper.apply(this)
        }
        // Disposing on ON_DESTROY removes the global observer, whose lambda captures this host and
        // would otherwise keep it reachable.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) statusBarReader.dispose()
        })
    }

    val pendingResults = PendingResults()

    init {
        // System bar colors are only applied outside full screen mode on API 30+
        if (appConfig?.fullScreen != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With custom colors on, a missing config color falls back to white; otherwise both
            // bars use the same theme color.
            val navigationColor = if (appConfig?.useCustomBarColors == true) {
                appConfig?.navigationBarColor ?: "#FFFFFF"
            } else {
                // Masking drops the alpha byte so %06X gives six digits: 0xFF1E88E5 becomes
                // 0x1E88E5 and formats as "#1E88E5", whereas the unmasked negative int would print
                // eight digits.
                String.format("#%06X", context.getColor(R.color.system_bar) and 0xffffff)
            }
            val statusColor = if (appConfig?.useCustomBarColors == true) {
                appConfig?.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", context.getColor(R.color.system_bar) and 0xffffff)
            }
            SystemBarColors.setColors(statusColor, navigationColor, activity, true)
        }
    }

    val connectivity = ConnectivityChecker(this)

    val webViewContainer: CustomWebViewContainer? =
        LayoutInflater.from(context).inflate(R.layout.web_view_container, null).findViewById(R.id.web_view_container)

    init {
        // A view that already has a parent cannot be added to another group, so it is detached
        // before rootLayout.addView further down.
        if (webViewContainer?.parent != null) {
            (webViewContainer.parent as ViewGroup).removeView(webViewContainer)
        }
        // Built in code rather than inflated; WebViewSetup receives userUrl and this host, then
        // the view is placed in the container and published through webViewState.
        val view = WebView(context)
        WebViewSetup.configure(view, userUrl, this)
        webViewContainer?.addWebView(view, false)
        webViewState.value = view
    }

    val chooserHandler = ChooserHandler(activity, this)
    val headerStore = HeaderStore()

    /**
     * chooserHandler must be initialized before this block, because its launchers are read into
     * the client here, once.
     */
    val chromeClient = ChromeClient().apply {
        this.host = this@AdHost
        this.activity = owner
        fileLauncher = chooserHandler.fileLauncher
        cameraLauncher = chooserHandler.cameraLauncher
        galleryLauncher = chooserHandler.galleryLauncher
        documentLauncher = chooserHandler.documentLauncher
    }

    val backHandler = BackHandler(this)

    init {
        HostObserver(this)
    }

    val scrollStore = ScrollStore()

    /**
     * False when the config is null or refreshEnabled is unset; evaluated once at construction, so
     * later config changes do not update it.
     */
    var isRefreshEnabled: Boolean = appConfig?.refreshEnabled == true

    init {
        webViewContainer?.onWebViewChanged = HostCallback(this, 4)
    }

    val rootLayout = RootLayout(context).apply {
        id = View.generateViewId()
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    init {
        rootLayout.addView(webViewContainer)
        // Registration depends on the config; AndroidX throws if registerForActivityResult is
        // called once the activity is STARTED, so when this is enabled the host must be built
        // before then.
        if (appConfig?.resultFeature?.settings?.enable == true) {
            activity.registerForActivityResult(ResultContract(6), ActivityResultHandler(this))
        }
        // Lay the root out at full screen size so it can be used before it is attached
        rootLayout.fillScreen()
        // Links the page follows and configuration changes reach the host and the root layout.
        listenerHolder = c_2().apply {
            j = this@AdHost
            k = ScreenRoot(rootLayout)
        }
    }

    val gestureHandler = GestureHandler(context, this)

    // Header values naming a device property are replaced by that property's value
    val customHeaders: Map<String, String>? get() = run {
        // Recomputed on each read; returns null when no headers are configured, otherwise a map of
        // the kept headers.
        val headers = appConfig?.customHeaders
        if ((headers?.size ?: 0) > 0) {
            headers?.filter {
                // Drops headers whose name or value is null, empty or only whitespace.
                !it.name.isNullOrEmpty() && !it.value.isNullOrEmpty() &&
                    !it.name.isNullOrBlank() && !it.value.isNullOrBlank()
            }?.associate { header ->
                val key = header.name!!.replace(Regex("\\s"), "-")
                val value = header.value!!
                // Matching ignores case: a value of "Device" resolves to the model with spaces
                // turned to underscores, so "Pixel 7" becomes "Pixel_7", and a header name "X App
                // Id" becomes the key "X-App-Id".
                val type = value.lowercase()
                // Device info is fetched again for each header.
                val deviceInfo = FeatureLauncher.getDeviceInfo(context)
                val resolved = when (type) {
                    "language" -> deviceInfo["language"].toString()
                    "device" -> deviceInfo["model"].toString().replace(" ", "_")
                    "os" -> deviceInfo["osVersion"].toString()
                    "appid" -> deviceInfo["appId"].toString()
                    "version" -> deviceInfo["appVersion"].toString()
                    "platform" -> "android"
                    else -> ""
                }
                // Unknown values resolve to "" and so keep the raw value, as does any property
                // that resolves blank; when keys repeat, the last header wins.
                key to if (!resolved.isBlank()) resolved else value
            } ?: emptyMap()
        } else {
            null
        }
    }

    val appConfig: AdConfig?
        get() = itemData.value

    val webView: WebView?
        get() = webViewState.value

    /**
     * Pops the top web view and slides in the one beneath it; does nothing when one or no views
     * remain.
     */
    fun showNextWebView() {
        webViewContainer?.apply {
            if (webViews.size <= 1) return
            val toRemove = webViews.removeAt(webViews.size - 1) as WebView
            val toShow = webViews.last() as WebView
            // Starting one width to the left makes the animation to 0 slide it in from the left
            // edge while the popped view leaves to the right.
            toShow.translationX = -width.toFloat()
            // Index 0 places it beneath the other children, so the departing view draws over it
            // during the 300 ms slide.
            addView(toShow, 0)
            // The popped view stays a child until its animation ends, and only then is removed.
            toRemove.animate().translationX(width.toFloat())
                .setDuration(300).setInterpolator(DecelerateInterpolator())
                .withEndAction { removeView(toRemove) }.start()
            toShow.animate().translationX(0f)
                .setDuration(300).setInterpolator(DecelerateInterpolator()).start()
            // The current view and the listener update at once, before either animation finishes.
            currentWebView = toShow
            onWebViewChanged?.invoke(toShow)
        }
    }
}
