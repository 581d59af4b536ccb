// Stand-in for the animation library's spec of a vector animation.
package animation;

public interface VectorSpec {
    boolean isInfinite();

    long getDurationNanos(AnimVector start, AnimVector end, AnimVector velocity);

    AnimVector getValueFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity);

    AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity);

    AnimVector getEndVelocity(AnimVector start, AnimVector end, AnimVector velocity);
}
