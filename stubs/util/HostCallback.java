// Stand-in for a library's callback over a host's children.
package util;

public interface HostCallback {
    int getChildCount();
}
