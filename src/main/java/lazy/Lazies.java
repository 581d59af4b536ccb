package lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import model.Typeface;

/**
 * Makes values that are loaded on first use.
 */
public abstract class Lazies {
    /**
     * Runs the loader on the first ask only, once even when several threads ask together.
     */
    public static Typeface create(Function0<android.graphics.Typeface> loader) {
        // Kotlin's default lazy mode is synchronized; if the loader throws, the next ask tries
        // again.
        return new Typeface(LazyKt.lazy(loader));
    }
}
