// Stand-in for the image loading library's strong memory cache.
package memory;

import imaging.Image;

import java.util.Map;

public interface StrongCache {
    long size();

    CacheValue get(CacheKey key);

    void set(CacheKey key, Image image, Map<String, Object> extras, long size);

    boolean remove(CacheKey key);

    void clear();

    void trimMemory(int level);

    void trimToSize(long size);
}
