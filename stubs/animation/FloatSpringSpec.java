// Stand-in for the animation library's float spring: critically damped, with a stiffness and a visibility threshold.
package animation;

/**
 * A spring that is always critically damped, with no damping-ratio argument, unlike the library's
 * float spring spec, which also takes a damping ratio.
 */
public final class FloatSpringSpec implements FloatSpec {
    public final float stiffness;
    public final float visibilityThreshold;

    public FloatSpringSpec(float stiffness, float visibilityThreshold) {
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float start, float end, float velocity) {
        double time = playTimeNanos / 1e9;
        double omega = Math.sqrt(stiffness);
        double offset = start - end;
        return (float) (end + (offset + (velocity + omega * offset) * time) * Math.exp(-omega * time));
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float start, float end, float velocity) {
        double time = playTimeNanos / 1e9;
        double omega = Math.sqrt(stiffness);
        double offset = start - end;
        double rate = velocity + omega * offset;
        return (float) ((rate - omega * (offset + rate * time)) * Math.exp(-omega * time));
    }

    /** The time, in whole milliseconds, until the value stays within the threshold of the end. */
    @Override
    public long getDurationNanos(float start, float end, float velocity) {
        long nanos = 0L;
        while (Math.abs(getValueFromNanos(nanos, start, end, velocity) - end) > visibilityThreshold
                || Math.abs(getVelocityFromNanos(nanos, start, end, velocity)) > visibilityThreshold) {
            nanos += 1_000_000L;
        }
        return nanos;
    }

    @Override
    public float getEndVelocity(float start, float end, float velocity) {
        return 0.0F;
    }
}
