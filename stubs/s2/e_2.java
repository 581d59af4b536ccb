// Stand-in for an obfuscated class of an outside library: a cache entry with the flag s.
package s2;

public class e_2 {
    public boolean s;
}
