// Stand-in for the fragment library's store of active fragments by their who.
package fragment;

import java.util.HashMap;

public final class FragmentStore {
    public final HashMap<String, HostedFragment> active = new HashMap<>();

    public HostedFragment findFragmentByWho(String who) {
        return active.get(who);
    }
}
