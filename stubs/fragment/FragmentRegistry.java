// Stand-in for the fragment library's manager: its fragments and the IntentSender launches waiting for a result.
package fragment;

import java.util.ArrayDeque;

public final class FragmentRegistry {
    public final ArrayDeque<LaunchInfo> launchedIntentSenders = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}
