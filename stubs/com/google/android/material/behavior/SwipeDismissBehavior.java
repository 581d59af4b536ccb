// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior with the obfuscated members the code reads.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** The swipe direction: 0 start to end, 1 end to start. */
    public int d;

    /** Whether the view may be swiped away; subclasses refuse views they keep. */
    public boolean r(View view) {
        return true;
    }
}
