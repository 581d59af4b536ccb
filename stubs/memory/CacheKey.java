// Stand-in for the image loading library's memory cache key.
package memory;

public final class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }
}
