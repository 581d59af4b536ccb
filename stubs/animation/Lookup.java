// Stand-in for the animation library's table of vector indices.
package animation;

public final class Lookup {
    public static final int[] INDICES = {0, 1, 2, 3};

    private Lookup() {
    }
}
