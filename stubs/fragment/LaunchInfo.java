// Stand-in for the fragment library's record of a launch: the fragment's who and the request code.
package fragment;

public final class LaunchInfo {
    public final String who;
    public final int requestCode;

    public LaunchInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
