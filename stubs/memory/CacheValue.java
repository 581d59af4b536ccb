// Stand-in for the image loading library's memory cache value.
package memory;

public final class CacheValue {
}
