// Stand-in for an obfuscated navigation class: a back stack entry (destination j, state p).
package T1;

import android.os.Bundle;

public class d_2 {
    public final p_2 j;
    public final W1.c_2 p;

    public d_2(p_2 destination, Bundle arguments) {
        this.j = destination;
        this.p = new W1.c_2(arguments);
    }
}
