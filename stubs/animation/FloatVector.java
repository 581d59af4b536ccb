// Stand-in for the animation library's one-dimensional vector.
package animation;

public class FloatVector extends AnimVector {
    public FloatVector(float value) {
        super(value);
    }
}
