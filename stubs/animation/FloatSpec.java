// Stand-in for the animation library's spec of a single float animation.
package animation;

public interface FloatSpec {
    float getValueFromNanos(long playTimeNanos, float start, float end, float velocity);

    float getVelocityFromNanos(long playTimeNanos, float start, float end, float velocity);

    long getDurationNanos(float start, float end, float velocity);

    float getEndVelocity(float start, float end, float velocity);
}
