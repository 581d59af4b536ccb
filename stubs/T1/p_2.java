// Stand-in for an obfuscated navigation class: a destination with default arguments.
package T1;

import android.os.Bundle;

public class p_2 {
    public final Bundle defaultArguments = new Bundle();

    // The defaults with the given arguments on top; null when both are empty.
    public Bundle d(Bundle arguments) {
        if ((arguments == null || arguments.isEmpty()) && defaultArguments.isEmpty()) {
            return null;
        }
        Bundle merged = new Bundle(defaultArguments);
        if (arguments != null) {
            merged.putAll(arguments);
        }
        return merged;
    }
}
