package com.web2native.web_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Holds a stack of web views and shows the top one.
 */
class CustomWebViewContainer(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    // Bottom first; only the top one is a child of the container.
    val webViews = ArrayList<View>()
    var currentWebView: WebView? = null
    var onWebViewChanged: ((WebView) -> Unit)? = null

    /**
     * Pushes the view onto the stack and makes it the only child, shown on top.
     */
    fun addWebView(view: WebView, animate: Boolean) {
        // Earlier views stay in webViews but are detached, so only the newest is drawn.
        removeAllViews()
        webViews.add(view)
        addView(view)
        if (animate) {
            // The new view slides in from the right.
            view.translationX = width.toFloat()
            view.animate().translationX(0f).setDuration(300).start()
        }
        // currentWebView is updated first, so the listener already sees the new view as current.
        currentWebView = view
        onWebViewChanged?.invoke(view)
    }
}
