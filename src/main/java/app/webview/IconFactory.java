package app.webview;

import model.Icon;

/**
 * Makes the entries of the icon table.
 */
public abstract class IconFactory {
    /**
     * Each call makes a new Icon; nothing is cached.
     */
    public static Icon of(String name, String glyph) {
        return new Icon(name, glyph);
    }
}
