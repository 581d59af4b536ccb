// Stand-in for an obfuscated class of Google Play services' clearcut library: a holder of two values.
package com.google.android.gms.internal.clearcut;

public class c_2 {
    public Object j;
    public Object k;
}
