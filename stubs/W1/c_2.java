// Stand-in for an obfuscated navigation class: the state of a back stack entry, holding its arguments.
package W1;

import android.os.Bundle;

public class c_2 {
    private final Bundle arguments;

    public c_2(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle a() {
        return arguments;
    }
}
