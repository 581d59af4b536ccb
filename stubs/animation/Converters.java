// Stand-in for the animation library's type converters.
package animation;

import com.google.android.gms.internal.clearcut.c_2;

import kotlin.jvm.functions.Function1;

public final class Converters {
    /** Converts a Float to a one-dimensional vector (in j). */
    public static final c_2 FLOAT = new c_2();

    static {
        FLOAT.j = (Function1<Float, AnimVector>) FloatVector::new;
    }

    private Converters() {
    }
}
