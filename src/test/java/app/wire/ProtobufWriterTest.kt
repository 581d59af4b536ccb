package app.wire

import com.google.android.gms.internal.clearcut.p0_2
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ProtobufWriterTest {

    private fun hex(bytes: ByteArray) = bytes.joinToString(" ") { "%02X".format(it) }

    // The bytes a writer over a buffer of the given size holds after write.
    private fun written(size: Int, write: VariantHolder.() -> Unit): String {
        val bytes = ByteArray(size)
        val holder = VariantHolder(size, bytes).apply(write)
        // holder.value is a ByteBuffer over bytes, so its position is the count written.
        return hex(bytes.copyOf((holder.value as ByteBuffer).position()))
    }

    private fun fails(size: Int, write: VariantHolder.() -> Unit) =
        assertThrows(p0_2::class.java) { VariantHolder(size, ByteArray(size)).write() }.message!!

    @Test
    fun writesAMessage() {
        val message = written(16) {
            writeString(1, "hi")
            writeByteArray(2, byteArrayOf(1, 2))
            writeTag(3, 0)
            writeRawVarint32(300)
        }
        // Field 1 of wire type 2 is tag 0x0A, then length 2 and "hi". The tag for (3, 0) is 0x18.
        // 300 = 0b10_0101100 gives the low seven bits 0x2C | 0x80 = AC, then 02.
        assertEquals("0A 02 68 69 12 02 01 02 18 AC 02", message)
        // One tag byte, one length byte and two data bytes make 4.
        assertEquals(4, VariantHolder.computeStringSize(1, "hi"))
    }

    @Test
    fun varintsAndTheirSizes() {
        // A negative varint32 takes 5 bytes here, not the 10 of a sign-extended int64.
        assertEquals("FF FF FF FF 0F", written(5) { writeRawVarint32(-1) })
        assertEquals("FF FF FF FF FF FF FF FF FF 01", written(10) { writeRawVarint64(-1L) })
        // Bit 62 lies in the ninth group of seven bits (62 = 8 × 7 + 6), so eight 0x80 bytes come
        // first, then 0x40.
        assertEquals("80 80 80 80 80 80 80 80 40", written(9) { writeRawVarint64(1L shl 62) })
        assertEquals(listOf(1, 2, 9, 10), listOf(127L, 300L, 1L shl 62, -1L).map { VariantHolder.computeRawVarint64Size(it) })
        assertEquals(listOf(1, 2, 5), listOf(127, 128, -1).map { VariantHolder.computeInt32SizeNoTag(it) })
        // 16 << 3 = 128 needs a second varint byte.
        assertEquals(2, VariantHolder.computeTagSize(16))
    }

    @Test
    fun stringsOfEveryWidthOnBothPaths() {
        // One-, two-, three- and four-byte characters: 5 chars, 10 bytes.
        val text = "aé€\uD83D\uDE00"
        assertEquals(10, VariantHolder.utf8Length(text))
        // 5 and 15 chars both take a one-byte prefix: the length is filled in after encoding.
        assertEquals("0A 0A 61 C3 A9 E2 82 AC F0 9F 98 80", written(12) { writeString(1, text) })
        // 45 chars would need two bytes at three bytes each: the length is counted first.
        val long = text.repeat(9)
        assertEquals("0A 5A " + hex(long.toByteArray()), written(92) { writeString(1, long) })
        // A buffer without an array is written through put().
        val direct = ByteBuffer.allocateDirect(10)
        VariantHolder.encodeUtf8(text, direct)
        assertEquals(hex(text.toByteArray()), hex(ByteArray(10).also { direct.flip().get(it) }))
    }

    @Test
    fun fullBufferAndUnpairedSurrogateFail() {
        assertTrue(fails(1) { writeRawVarint32(300) }.contains("position 1, limit 1"))
        // The tag fills the buffer, leaving no room for the length.
        assertTrue(fails(1) { writeString(1, "a") }.contains("position 2, limit 1"))
        // Two of six characters fit after the tag and length.
        assertTrue(fails(4) { writeString(1, "abcdef") }.contains("position 2, limit 4"))
        // The tag and the length byte fill 2 of the 3 bytes, so the 3 data bytes cannot fit.
        assertTrue(fails(3) { writeByteArray(1, byteArrayOf(1, 2, 3)) }.contains("position 2, limit 3"))
        val holder = VariantHolder(200, ByteArray(200))
        // This case takes the short path, where the length is filled in after encoding.
        assertThrows(IllegalArgumentException::class.java) { holder.writeString(1, "a\uD800b") }
        // Here 51 chars × 3 bytes exceeds one length byte, so this case takes the path that counts
        // the length first.
        assertThrows(IllegalArgumentException::class.java) { holder.writeString(1, "a".repeat(50) + "\uD800") }
        // A lone low surrogate is rejected on the put() path as well.
        assertThrows(IllegalArgumentException::class.java) { VariantHolder.encodeUtf8("\uDC00", ByteBuffer.allocateDirect(4)) }
    }
}
