// Stand-in for an obfuscated class of an outside library: a list read by index.
package U;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final List<Object> items = new ArrayList<>();

    // The item at the index; null for no index or one out of range.
    public Object j(Integer index) {
        return index == null || index < 0 || index >= items.size() ? null : items.get(index);
    }
}
