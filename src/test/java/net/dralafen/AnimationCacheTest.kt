/*
 * Drives CompositeHandler of kind 0 over a NetworkCacheProvider, which keeps downloaded animation
 * files in a folder under the app cache directory. writeCacheFile copies a stream into a file
 * under a temporary name and closes the stream, even when the write fails. findCachedFile sees
 * only final names, so a file is only found after the caller renames it. Lookup order between
 * formats, the length cap on file names, and repair of the folder path are tested too.
 */
package net.dralafen

import network.NetworkCacheProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AnimationCacheTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cache = CompositeHandler(0, NetworkCacheProvider(context))
    private val dir = File(context.cacheDir, "lottie_network_cache")

    /**
     * The bytes run 0, 1, 2 and wrap past 127. close only records the call.
     */
    private class Input(size: Int) : ByteArrayInputStream(ByteArray(size) { it.toByte() }) {
        var closed = false
        override fun close() { closed = true }
    }

    @Test
    fun writesUnderTheTemporaryNameThenFindsTheFinalFile() {
        val input = Input(3000)
        val file = cache.writeCacheFile("https://x.io/a.json", input, CacheFormat.JSON)
        assertEquals(File(dir, "lottie_cache_httpsxioajson.temp.json"), file)
        assertArrayEquals(ByteArray(3000) { it.toByte() }, file.readBytes())
        assertTrue(input.closed)
        // The temporary file does not count as a hit.
        assertNull(cache.findCachedFile("https://x.io/a.json"))

        val done = File(dir, "lottie_cache_httpsxioajson.json")
        file.renameTo(done)
        assertEquals(done, cache.findCachedFile("https://x.io/a.json"))
    }

    @Test
    fun formatsAreTriedJsonThenZipThenGzip() {
        dir.mkdirs()
        // The files appear as gz, then zip, then json, and each new one wins, which shows lookup
        // prefers JSON, then ZIP, then GZIP.
        for ((format, name) in listOf(".gz" to "gz", ".zip" to "zip", ".json" to "json")) {
            val file = File(dir, "lottie_cache_a$format").apply { createNewFile() }
            assertEquals(name, file, cache.findCachedFile("a"))
        }
    }

    @Test
    fun longNamesBecomeTheirMd5WithinRoomLeftByTheExtension() {
        // Names are capped at 255 characters: 13 for the prefix + 237 + 5 for .json, or 13 + 232 +
        // 10 for .temp.json. One character more switches to the hash.
        val kept = "a".repeat(237)
        assertEquals("lottie_cache_$kept.json", CompositeHandler.cacheFileName(kept, CacheFormat.JSON, false))
        assertEquals("lottie_cache_${"b".repeat(232)}.temp.json",
            CompositeHandler.cacheFileName("b".repeat(232), CacheFormat.JSON, true))
        // MD5 of 238 "a": 32 lowercase hex digits.
        val hashed = CompositeHandler.cacheFileName("a".repeat(238), CacheFormat.JSON, false)
        assertTrue(hashed, Regex("lottie_cache_[0-9a-f]{32}\\.json").matches(hashed))
        assertTrue(Regex("lottie_cache_[0-9a-f]{32}\\.temp\\.json")
            .matches(CompositeHandler.cacheFileName("b".repeat(233), CacheFormat.JSON, true)))
    }

    @Test
    fun aPlainFileInTheWayBecomesTheFolder() {
        // Puts a plain file where the cache folder belongs.
        dir.delete()
        dir.writeText("x")
        // Reading networkCacheDir replaces the file with a folder at the same path.
        assertEquals(dir, cache.networkCacheDir)
        assertTrue(dir.isDirectory)
    }

    @Test
    fun theStreamIsClosedWhenTheFileCannotBeWritten() {
        // A directory at the temporary path makes opening the output fail with an IOException.
        File(dir, "lottie_cache_b.temp.zip").mkdirs()
        val input = Input(1)
        assertThrows(IOException::class.java) { cache.writeCacheFile("b", input, CacheFormat.ZIP) }
        assertTrue(input.closed)
    }
}
