// Stand-in for a widget library's listener of a popup's state.
package widget;

public interface PopupListener {
    void onStateChanged(int state);
}
