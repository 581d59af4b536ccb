// Stand-in for the UI runtime's precondition failures.
package preconditions;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
