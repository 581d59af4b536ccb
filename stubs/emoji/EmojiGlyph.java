// Stand-in for the emoji library's glyph, with its flags.
package emoji;

public final class EmojiGlyph {
    public int flags;
}
