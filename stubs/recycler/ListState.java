// Stand-in for the list library's layout state.
package recycler;

public final class ListState {
    /** The item structure changed since the last layout. */
    public boolean structureChanged;
}
