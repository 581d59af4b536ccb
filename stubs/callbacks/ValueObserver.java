// Stand-in for the UI runtime's observer of state reads.
package callbacks;

public interface ValueObserver {
}
