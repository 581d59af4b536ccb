// Stand-in for the UI material library's content locals.
package material;

public final class ContentLocals {
    public static final Object CONTENT_COLOR = new Object();

    private ContentLocals() {
    }
}
