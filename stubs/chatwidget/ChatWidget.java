// Stand-in for the chat-widget service's SDK, which cannot be had here: it records each call that
// reaches it and shows a plain conversation view.
package chatwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method except the constructor appends "name:argument" to calls; only setChatId also keeps
 * its value, which showConversation shows in a dialog that it returns.
 */
public final class ChatWidget {
    public final Context context;
    // Each call as "name:argument", in order.
    public final List<String> calls = new ArrayList<>();
    public String chatId;

    public ChatWidget(Context context) {
        this.context = context;
    }

    private void record(String name, String argument) {
        calls.add(name + ":" + argument);
    }

    public void login(String data) {
        record("login", data);
    }

    public void setExternalUserId(String userId) {
        record("setExternalUserId", userId);
    }

    public void setAppId(String appId) {
        record("setAppId", appId);
    }

    public void setUserDetails(String details) {
        record("setUserDetails", details);
    }

    public void setWidgetConfig(String config) {
        record("setWidgetConfig", config);
    }

    public void sendMessage(String message) {
        record("sendMessage", message);
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
        record("setChatId", chatId);
    }

    public Dialog showConversation(Activity activity) {
        record("showConversation", chatId);
        TextView view = new TextView(activity);
        view.setText(chatId != null ? "Conversation " + chatId : "Conversations");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
