// Stand-in for the emoji library's callback for each emoji found in a text.
package emoji;

public interface ProcessCallback {
    /** Returns false to stop processing. */
    boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph glyph);

    Object getResult();
}
