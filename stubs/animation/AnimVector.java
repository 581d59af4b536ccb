// Stand-in for the animation library's vector: one float per dimension.
package animation;

public class AnimVector {
    private final float[] values;

    public AnimVector(float... values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public float get(int index) {
        return values[index];
    }
}
