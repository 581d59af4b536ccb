// Stand-in for the fragment library's fragment: its who and the result hook its subclasses override.
package fragment;

import android.content.Intent;

public class HostedFragment {
    public final String who;

    public HostedFragment(String who) {
        this.who = who;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
