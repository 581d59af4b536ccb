// Stand-in for the animation library's provider of the network cache: the context whose cache folder holds it.
package network;

import android.content.Context;

public final class NetworkCacheProvider {
    public final Context context;

    public NetworkCacheProvider(Context context) {
        this.context = context;
    }
}
