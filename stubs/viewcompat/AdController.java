// Stand-in for the view compat library's record of view property animators by view.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class AdController {
    public static final WeakHashMap<View, Object> animatorMap = new WeakHashMap<>();

    private AdController() {
    }
}
