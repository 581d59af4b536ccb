// Stand-in for an obfuscated navigation class: makes the navigation controller of a context.
package y3;

import android.content.Context;

public class a {
    public static T1.u_2 B(Context context) {
        return new T1.u_2(context);
    }
}
