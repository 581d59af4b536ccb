// Stand-in for the UI material library's ripple configuration.
package material;

public final class RippleConfig {
    public final long color;

    public RippleConfig(long color) {
        this.color = color;
    }
}
