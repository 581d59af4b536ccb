// Stand-in for the UI material library's ripple locals.
package material;

public final class RippleLocals {
    public static final Object CONFIG = new Object();

    private RippleLocals() {
    }
}
