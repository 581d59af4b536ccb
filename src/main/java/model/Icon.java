package model;

/**
 * One named icon: its name and the glyph string that draws it in the icon font.
 */
public final class Icon {
    /**
     * The key in ArrayMaps.toHashMap; a repeated name replaces the earlier icon's glyph.
     */
    public final String name;
    public final String glyph;

    public Icon(String name, String glyph) {
        this.name = name;
        this.glyph = glyph;
    }
}
