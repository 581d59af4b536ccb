// Stand-in for the UI foundation's scroll thresholds.
package foundation;

public final class ScrollThresholds {
    /** The smallest scroll, in dp, that starts an animation. */
    public static final float MIN_DISTANCE = 1.0F;

    private ScrollThresholds() {
    }
}
