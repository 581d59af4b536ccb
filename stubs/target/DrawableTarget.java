// Stand-in for the image loading library's target of a request.
package target;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onStart(Drawable placeholder);
}
