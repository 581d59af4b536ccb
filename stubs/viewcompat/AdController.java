// Stand-in for the view compat library's static view helpers and the maps they keep by view: view property animators and others.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class AdController {
    public static final WeakHashMap<View, Object> animatorMap = new WeakHashMap<>();
    public static final WeakHashMap<View, Object> weakViewMap = new WeakHashMap<>();

    private AdController() {
    }
}
