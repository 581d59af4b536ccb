// Stand-in for a library's helper for SDK level 28 and above, made for a kind.
package platform;

public final class ModernHelper {
    public final int kind;

    public ModernHelper(int kind) {
        this.kind = kind;
    }
}
