// Stand-in for the UI runtime's record of the snapshot current on each thread.
package snapshot;

import callbacks.ValueObserver;

public final class Snapshots {
    private static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();

    private Snapshots() {
    }

    public static Snapshot currentSnapshot() {
        return CURRENT.get();
    }

    /** Makes the snapshot current and returns the one it replaced. */
    public static Snapshot makeCurrent(Snapshot snapshot) {
        Snapshot previous = CURRENT.get();
        CURRENT.set(snapshot);
        return previous;
    }

    public static void restoreCurrent(Snapshot snapshot, Snapshot previous, ValueObserver observer) {
        CURRENT.set(previous);
    }
}
