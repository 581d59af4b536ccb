// Stand-in for the UI library's screen density.
package density;

public final class ScreenDensity {
    private final float density;

    public ScreenDensity(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
