/*
 * Checks the name-to-glyph table from MaterialIcons.buildIconMap: its size after duplicates
 * collapse, sample entries and a miss. It also checks that the ICONS typeface is a real font
 * loaded once and then reused.
 */
package material.icons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaterialIconsTest {

    @Test
    fun iconTableTakesNamesToGlyphs() {
        val map = MaterialIcons.buildIconMap()
        // 2235 icons; "flourescent" is there twice (\uec31, then \uf00d), and the later one stays.
        assertEquals(2234, map.size)
        assertEquals("\ue951", map["10k"])
        assertEquals("\uefcd", map["1x_mobiledata"])
        assertEquals("\ue56b", map["zoom_out_map"])
        assertEquals("\uf00d", map["flourescent"])
        // Compares code points rather than chars, so a glyph above U+FFFF, stored as a surrogate
        // pair, counts as one.
        assertEquals(listOf(0x10FFFD), (map["goat"] as String).codePoints().toArray().toList())
        assertNull(map["no_such_icon"])
    }

    @Test
    fun iconFontLoadsFromTheAssetsOnce() {
        val font = MaterialIcons.ICONS.value
        // Differs from the default typeface, so the asset font really loaded.
        assertNotSame(android.graphics.Typeface.DEFAULT, font)
        // Reading the lazy value again returns the same instance.
        assertSame(font, MaterialIcons.ICONS.value)
    }
}
