// Stand-in for the coroutine library's scope: the executor its jobs run on.
package coroutines;

import java.util.concurrent.Executor;

public final class Scope {
    final Executor executor;

    public Scope(Executor executor) {
        this.executor = executor;
    }
}
