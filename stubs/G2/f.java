// Stand-in for an obfuscated class of an outside library: a cache entry with the flag t.
package G2;

public class f {
    public boolean t;
}
