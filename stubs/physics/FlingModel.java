// Stand-in for the physics library's fling model: its friction and physical coefficient.
package physics;

public final class FlingModel {
    public float friction;
    public float physicalCoefficient;

    public FlingModel(int defaults) {
    }
}
