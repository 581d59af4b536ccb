/*
 * Static pass-throughs to Android's shortcut and input-editor APIs; each method makes at most one
 * framework call.
 */
package app.serialization;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import com.web2native.MainActivity;

import java.util.ArrayList;

public abstract class ShortcutHelper {
    /**
     * setDynamicShortcuts replaces the whole set of dynamic shortcuts, so any shortcut left out of
     * the list is removed.
     */
    public static void applyDynamicShortcuts(ShortcutManager shortcutManager, ArrayList<ShortcutInfo> shortcuts) {
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    public static void noOp() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    public static ShortcutInfo.Builder newShortcutBuilder(MainActivity activity, String id) {
        return new ShortcutInfo.Builder(activity, id);
    }
}
