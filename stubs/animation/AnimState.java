// Stand-in for the animation library's state of a running or finished animation.
package animation;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.clearcut.c_2;

import kotlin.jvm.functions.Function1;

import runtime.States;

public final class AnimState {
    public final c_2 converter;
    public final MutableState<Object> value;
    public final AnimVector velocity;
    public final long lastFrameTimeNanos;
    public final long finishedTimeNanos;
    public boolean running;

    public AnimState(c_2 converter, Object value, AnimVector velocity, long lastFrameTimeNanos,
            long finishedTimeNanos, boolean running) {
        this.converter = converter;
        this.value = States.mutableStateOf(value);
        this.velocity = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.running = running;
    }

    /** A state at rest: a null velocity becomes the converter's zero vector; the flags name the arguments left out. */
    @SuppressWarnings("unchecked")
    public AnimState(c_2 converter, Object value, AnimVector velocity, int defaults) {
        this(converter, value, velocity != null ? velocity : ((Function1<Float, AnimVector>) converter.j).invoke(0.0F),
                Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
