/*
 * Closes the given MainActivity whenever the dialog this listener is attached to is dismissed, by
 * calling finish() on it.
 */
package app.serialization;

import android.content.DialogInterface;

import com.web2native.MainActivity;

public final class DismissCloseListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DismissCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
