// Stand-in for the coroutine library's builders.
package coroutines;

public final class Builders {
    private Builders() {
    }

    /** Runs the job on the scope; the context and start mode are left to their defaults. */
    public static void launch(Scope scope, Object context, Object start, Runnable job, int defaults) {
        // Context and start are ignored; kotlinx launch applies both.
        scope.executor.execute(job);
    }
}
