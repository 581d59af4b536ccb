// Stand-in for the fling library's defaults; the friction is the platform's scroll friction.
package fling;

import android.view.ViewConfiguration;

public final class FlingDefaults {
    public static final float FRICTION = ViewConfiguration.getScrollFriction();

    private FlingDefaults() {
    }
}
