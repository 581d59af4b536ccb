// Stand-in for a widget library's listener of an item's progress.
package widget;

public interface ItemListener {
    void onProgressChanged(int position, float progress);
}
