// Stand-in for the image loading library's loading state, with the placeholder image or null.
package image;

import imaging.Image;

public final class LoadingState {
    public final Image image;

    public LoadingState(Image image) {
        this.image = image;
    }
}
