// Stand-in for the animation library's helpers over float animation states.
package animation;

public final class AnimStates {
    private AnimStates() {
    }

    /** A copy with the value; the flag 2 in defaults keeps the state's velocity instead of the one given. */
    public static AnimState copy(AnimState state, float value, float velocity, int defaults) {
        AnimVector vector = (defaults & 2) != 0 ? state.velocity : new FloatVector(velocity);
        return new AnimState(state.converter, value, vector, state.lastFrameTimeNanos, state.finishedTimeNanos,
                state.running);
    }
}
