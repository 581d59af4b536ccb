// Stand-in for the list library's holder of an item view.
package recycler;

public class ItemHolder {
}
