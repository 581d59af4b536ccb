/*
 * Starts MainActivity through its whole Robolectric lifecycle and prints, without asserting
 * anything, what the launch produced: the URL and extra headers last given to the host's WebView,
 * both system bar colours, and the full view tree under the window's decor view.
 */
package com.web2native

import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command: runs MainActivity with the shipped config and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = shadowOf(activity.host.webView)
        println("Loaded: ${webView.lastLoadedUrl} with headers ${webView.lastAdditionalHttpHeaders}")
        // The 0xffffff mask drops the alpha byte, so an opaque 0xFF102030 prints as #102030.
        println("Status bar: #%06X, navigation bar: #%06X".format(
            activity.window.statusBarColor and 0xffffff, activity.window.navigationBarColor and 0xffffff))
        println("On screen:")
        printTree(activity.window.decorView, "  ")
    }

    /**
     * Walks depth-first and adds two spaces of indent per level, so nesting shows as indentation.
     */
    private fun printTree(view: View, indent: String) {
        println("$indent${view.javaClass.name} ${view.width}x${view.height}")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
        }
    }
}
