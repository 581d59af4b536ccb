// Stand-in for the image loading library's weak memory cache: images held by weak references.
package memory;

import imaging.Image;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class WeakCache {
    public final HashMap<String, WeakReference<Image>> images = new HashMap<>();

    public void set(CacheKey key, Image image, Map<String, Object> extras, long size) {
        images.put(key.key, new WeakReference<>(image));
    }
}
