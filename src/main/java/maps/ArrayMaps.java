package maps;

import model.Icon;

import java.util.HashMap;

/**
 * Turns an array of icons into a map.
 */
public abstract class ArrayMaps {
    /**
     * Maps each icon's name to its glyph, in array order: a later icon of the same name replaces an
     * earlier one.
     */
    public static HashMap<String, String> toHashMap(Icon[] icons) {
        // Sized so every icon fits under the 0.75 load factor without a rehash: 6 icons give
        // 6*4/3+1 = 9, and 9*0.75 = 6.75 is at least 6.
        HashMap<String, String> map = new HashMap<>(icons.length * 4 / 3 + 1);
        for (Icon icon : icons) {
            map.put(icon.name, icon.glyph);
        }
        return map;
    }
}
