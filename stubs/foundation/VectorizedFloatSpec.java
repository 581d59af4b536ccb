// Stand-in for the animation library's vector spec that runs one float spec per dimension.
package foundation;

import animation.AnimVector;
import animation.FloatSpecs;

public final class VectorizedFloatSpec {
    private final FloatSpecs specs;

    public VectorizedFloatSpec(FloatSpecs specs) {
        this.specs = specs;
    }

    public AnimVector getValueFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
        float[] values = new float[start.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = specs.get(index).getValueFromNanos(playTimeNanos, start.get(index), end.get(index),
                    velocity.get(index));
        }
        return new AnimVector(values);
    }

    public AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector start, AnimVector end, AnimVector velocity) {
        float[] values = new float[start.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = specs.get(index).getVelocityFromNanos(playTimeNanos, start.get(index), end.get(index),
                    velocity.get(index));
        }
        return new AnimVector(values);
    }

    public AnimVector getEndVelocity(AnimVector start, AnimVector end, AnimVector velocity) {
        float[] values = new float[start.size()];
        for (int index = 0; index < values.length; index++) {
            values[index] = specs.get(index).getEndVelocity(start.get(index), end.get(index), velocity.get(index));
        }
        return new AnimVector(values);
    }

    /** The longest of the dimensions' durations. */
    public long getDurationNanos(AnimVector start, AnimVector end, AnimVector velocity) {
        long duration = 0L;
        for (int index = 0; index < start.size(); index++) {
            duration = Math.max(duration, specs.get(index).getDurationNanos(start.get(index), end.get(index),
                    velocity.get(index)));
        }
        return duration;
    }
}
