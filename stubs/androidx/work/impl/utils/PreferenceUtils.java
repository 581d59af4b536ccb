// Stand-in for AndroidX WorkManager's PreferenceUtils with its obfuscated member: a stored time, 0 when unset.
package androidx.work.impl.utils;

public class PreferenceUtils {
    public static long a(Long value) {
        return value != null ? value : 0L;
    }
}
