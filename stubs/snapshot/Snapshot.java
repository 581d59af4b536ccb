// Stand-in for the UI runtime's snapshot of state, with the observer of reads made in it.
package snapshot;

import callbacks.ValueObserver;

public class Snapshot {
    private final ValueObserver readObserver;

    public Snapshot(ValueObserver readObserver) {
        this.readObserver = readObserver;
    }

    public ValueObserver getReadObserver() {
        return readObserver;
    }
}
