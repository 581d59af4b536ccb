// Stand-in for an obfuscated class of AndroidX lifecycle: a value holder that observers read.
package androidx.lifecycle;

public class I_2<T> {
    public T value;

    public void l(T value) {
        this.value = value;
    }
}
