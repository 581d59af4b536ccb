// Stand-in for an obfuscated navigation class: a navigator and the back stack it builds.
package T1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class z_2<D extends p_2> {
    private final State state = new State();

    // Navigates to the destination and returns it.
    public D c(D destination) {
        return destination;
    }

    public State b() {
        return state;
    }

    public static class State {
        public final List<d_2> backStack = new ArrayList<>();

        public d_2 b(p_2 destination, Bundle arguments) {
            d_2 entry = new d_2(destination, arguments);
            backStack.add(entry);
            return entry;
        }
    }
}
