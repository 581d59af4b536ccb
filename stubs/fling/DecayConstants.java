// Stand-in for the fling library's decay constants.
package fling;

public final class DecayConstants {
    /** The exponent of a fling's deceleration: ln(0.78) / ln(0.9). */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    private DecayConstants() {
    }
}
