// Stand-in for an obfuscated class of Google Play services' clearcut library: the out-of-space error of its protobuf writer.
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

public class p0_2 extends IOException {
    public p0_2(int position, int limit) {
        super("Out of space writing to a flat byte array (position " + position + ", limit " + limit + ")");
    }
}
