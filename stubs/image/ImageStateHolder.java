// Stand-in for the image loading library's holder of an image request's state.
package image;

import android.graphics.drawable.Drawable;

import imaging.Image;

public final class ImageStateHolder {
    public LoadingState state;

    public void updateState(LoadingState state) {
        this.state = state;
    }

    public Image toImage(Drawable drawable) {
        return new Image(drawable);
    }
}
