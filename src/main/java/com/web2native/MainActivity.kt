package com.web2native

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.serialization.AdConfig
import app.serialization.AdHost
import java.io.IOException
import kotlinx.serialization.json.Json

class MainActivity : ComponentActivity() {

    lateinit var host: AdHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = configJson.decodeFromString(AdConfig.serializer(), readConfig(this)!!)
        host = AdHost(this, this, config)
        setContentView(host.rootLayout)
    }

    companion object {
        @JvmField
        var state = 0

        // Keys of the config that the app does not read are skipped.
        @JvmField
        val configJson = Json { ignoreUnknownKeys = true }

        /**
         * Reads the app config shipped in the assets; null when it cannot be read.
         */
        @JvmStatic
        fun readConfig(context: Context): String? = try {
            context.assets.open("appConfig.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
