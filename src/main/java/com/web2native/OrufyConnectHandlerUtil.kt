/*
 * Wraps one ChatWidget made from the given context and hands each call to it unchanged, so the
 * page's bridge reaches the chat widget through this one object. The widget field is public, so
 * callers can also read it directly.
 */
package com.web2native

import android.app.Activity
import android.content.Context
import chatwidget.ChatWidget

/**
 * The app's side of the chat widget: hands the page's calls to the widget service.
 */
class OrufyConnectHandlerUtil(context: Context) {

    val widget = ChatWidget(context)

    fun widgetLogin(data: String?) = widget.login(data)

    fun setExternalUserid(data: String?) = widget.setExternalUserId(data)

    fun setAppId(data: String?) = widget.setAppId(data)

    fun setUserDetails(data: String?) = widget.setUserDetails(data)

    fun setWidgetConfig(data: String?) = widget.setWidgetConfig(data)

    fun sendChatMessage(data: String?) = widget.sendMessage(data)

    /**
     * Unlike the other forwarders, this one takes a non-null id.
     */
    fun setChatId(chatId: String) = widget.setChatId(chatId)

    fun showConversation(activity: Activity) {
        widget.showConversation(activity)
    }
}
