// Stand-in for an obfuscated class of an outside library: a result that completes once.
package x5;

public class c_2 {
    public boolean completed;
    public Object value;

    public void g(Object value) {
        this.value = value;
        this.completed = true;
    }
}
