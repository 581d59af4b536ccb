// Stand-in for the image loading library's image: a drawable.
package imaging;

import android.graphics.drawable.Drawable;

public final class Image {
    public final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }
}
