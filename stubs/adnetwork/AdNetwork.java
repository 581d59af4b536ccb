// Stand-in for the ad network's SDK, which is not rebuilt here: it shows a plain placeholder for a
// full-screen or reward ad and reports when the ad is shown and when it is closed.
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
    public interface Listener {
        void onEvent(String event);
    }

    // Every ad asked for, as "TYPE:adId", in order.
    public static final List<String> requests = new ArrayList<>();

    public static void show(Activity activity, String type, String adId, Listener listener) {
        requests.add(type + ":" + adId);
        TextView placeholder = new TextView(activity);
        placeholder.setText(type + " ad " + adId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> listener.onEvent("closed"));
        dialog.show();
        listener.onEvent("shown");
    }
}
