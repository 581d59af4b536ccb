// Stand-in for an obfuscated navigation class: a navigation controller that restores saved state.
package T1;

import android.content.Context;
import android.os.Bundle;

public class u_2 {
    public final Context context;
    public Bundle restoredState;

    public u_2(Context context) {
        this.context = context;
    }

    public void d(Bundle savedState) {
        this.restoredState = savedState;
    }
}
