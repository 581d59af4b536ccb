/*
 * Carries one bridge call, an integer action code plus an optional string payload, and runs it as
 * a Runnable against its JsBridge owner. run() picks one branch per code. Several branches forward
 * the payload unchanged to the owner's connectUtil. Others parse it as JSON to start downloads,
 * shares, navigation or status bar changes. Some push results back into the page by loading
 * javascript: URLs into the owner's WebView, and codes outside 0 to 13 go to the AdMob callback
 * hook.
 */
package app.serialization

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import app.common.SerializerHolder
import com.web2native.social_media.ShareType
import com.web2native.social_media.SocialMediaSharing
import com.web2native.social_media.SocialPlatform
import app.startup.StatusBarHelper
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class BridgeAction(val data: String?, val owner: JsBridge, val action: Int) : Runnable {

    /**
     * Builds the same object with the owner given first; only the argument order differs.
     */
    constructor(owner: JsBridge, data: String?, action: Int) : this(data, owner, action)

    override fun run() {

        when (this.action) {
            // Codes 0, 4, 8, 10, 11 and 12 pass the raw payload to connectUtil and do nothing when
            // connectUtil is null.
            0 -> {
                // widgetLogin

                owner.connectUtil?.widgetLogin(data)

            }
            1 -> {
                // file download

                val saver = FileSaver(owner.activity, owner.webApp)
                // A null or blank payload starts no download. The type key defaults to url, so
                // only an explicit type of file with a non-empty url field is saved as base64,
                // using text as the file name. Every other payload goes to handleDownload as the
                // raw string.
                if(!data.isNullOrBlank()){
                    val obj = JSONObject(data)
                    val type = if (obj.has("type")) obj.getString("type") else "url"
                    val fileName = if (obj.has("text")) obj.getString("text") else null
                    val base64Data = if (obj.has("url")) obj.getString("url") else null
                    val extension = if (obj.has("extension")) obj.getString("extension") else null

                    if (type == "file" && !base64Data.isNullOrEmpty()) {
                        try {
                            owner.activity.runOnUiThread {
                                saver.saveBase64File(
                                    base64Data = base64Data,
                                    fileExtension = extension,
                                    fileName = fileName
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        SerializerHolder.handleDownload(owner.activity, data)
                    }


                }


            }
            2 -> {
                // open link in an external app

                try {
                    // startActivity throws when no installed app can open the URI, which the catch
                    // absorbs.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                    owner.activity.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            3 -> {
                // socialMediaShare

                try {
                    Log.e("SocialMediaShare", "data - ${data}")
                    if (!data.isNullOrEmpty()) {
                        val jsonData = JSONObject(data)

                        // Platform and type match enum names ignoring case. A missing key reads as
                        // an empty string, matches no name, and the share is skipped.
                        val platform = SocialPlatform.entries.firstOrNull {
                            it.name.equals(jsonData.optString("platform"), ignoreCase = true)
                        }

                        val type = ShareType.entries.firstOrNull {
                            it.name.equals(jsonData.optString("type"), ignoreCase = true)
                        }

                        // A missing imageUrl reads as an empty string, while missing text or
                        // extension read as null.
                        val imageUrl = jsonData.optString("imageUrl")
                        val text = jsonData.optString("text", null)
                        val extension = jsonData.optString("extension", null)

                        if (platform != null && type != null) {
                            SocialMediaSharing.shareToSocial(
                                owner.webApp.activity,
                                platform,
                                type,
                                imageUrl,
                                extension,
                                owner.webApp,
                                text
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("SocialMediaShare", "error - socialMediaShare - ${e.message}")
                    e.printStackTrace()
                }


            }
            4 -> {
                // setExternalUserId

                owner.connectUtil?.setExternalUserid(data)

            }
            5 -> {
                // setPassCode

                Log.d("setPaasscode", data.toString())
                val currentRoute = owner.webApp.webSettings?.currentBackStackEntry?.destination?.route

                // Navigation happens only from mainScreen, so the passcode screen is not pushed
                // while it is already showing. parseBoolean turns anything but a case-insensitive
                // true, including null, into false.
                if (currentRoute != "passcodeScreen" && owner.webApp.webSettings?.currentBackStackEntry?.destination?.route == "mainScreen") {
                    try {
                        val passcodeRequired = java.lang.Boolean.parseBoolean(data)
                        if (passcodeRequired) owner.webApp.webSettings?.navigate("passcodeScreen")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            6 -> {
                // connectWidget

                val resp = JSONObject()
                resp.put("type", "openConnectWidget")

                val shouldOpen = owner.webApp.appConfig?.connect?.data?.enable == true && owner.connectUtil != null
                if (shouldOpen) {
                    // A null payload is treated as an empty object. getString turns a nested value
                    // into JSON text, so {"data":{}} yields "{}" and leaves the chat id unset.
                    val jsonData = data ?: JSONObject().toString()
                    val json = JSONObject(jsonData)
                    val chatId = if (json.has("data")) json.getString("data") else null
                    if (!chatId.isNullOrEmpty() && chatId != "{}") {
                        owner.connectUtil?.setChatId(chatId)
                    }
                    owner.connectUtil?.showConversation(owner.webApp.activity)
                    resp.put("isSuccess", true)
                } else {
                    resp.put("isSuccess", false)
                }

                owner.sendResult(resp)

            }
            7 -> {
                // setStatusBarColour

                // Data that is missing or not a JSON object sets no colour.
                val json = try { JSONObject(data) } catch (e: Exception) { return }
                val color = if (json.has("color")) json.getString("color") else null

                if (!color.isNullOrEmpty()) {
                    try {
                        // A bare hex value gets a leading hash, e.g. ff0000 becomes #ff0000.
                        val modifiedColor = if (!color.startsWith("#")) "#$color" else color
                        owner.webApp.statusBarColorState.value = modifiedColor

                        // The colour is always stored in statusBarColorState, but StatusBarHelper
                        // is applied directly only below Android 15 (API 35).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            StatusBarHelper.apply(owner.webApp)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
            8 -> {
                // setAppID

                owner.connectUtil?.setAppId(data)

            }
            9 -> {
                // smsCodeResult

                val js = "javascript:window.WebToNativeInterface.smsCodeResult(${toJsValue(data)});"
                owner.webApp.webView!!.loadUrl(js)

            }
            10 -> {
                // setUserDetails

                owner.connectUtil?.setUserDetails(data)

            }
            11 -> {
                // setWidgetConfig

                owner.connectUtil?.setWidgetConfig(data)

            }
            12 -> {
                // sendChatMessage

                owner.connectUtil?.sendChatMessage(data)

            }
            13 -> {
                // loadUrl

                try {
                    // A null payload throws at data!!, the catch absorbs it, and nothing loads.
                    owner.webApp.webView!!.loadUrl(data!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                // The payload always goes in as one quoted JS string, and a null payload becomes
                // the quoted text null.
                val js = "javascript:window.WebToNativeInterface.androidAdMobCBHook(${JSONObject.quote(data.toString())});"
                owner.webApp.webView!!.loadUrl(js)
            }
        }

    }

    /**
     * Renders the payload as a JavaScript literal by parsing it as a JSON value. A null payload
     * gives null, 42 stays 42, and an object or array is written back as JSON text. A JSON string,
     * or text the tokener rejects, is quoted with JSONObject.quote.
     */
    private fun toJsValue(value: String?): String {
        val parsed = try {
            JSONTokener(value ?: "null").nextValue()
        } catch (e: JSONException) {
            value
        }
        return when (parsed) {
            null -> "null"
            is String -> JSONObject.quote(parsed)
            else -> parsed.toString()
        }
    }

}
