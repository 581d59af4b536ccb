/*
 * Tests ConnectionResource against a local JDK HttpServer whose responses are chosen by path. Kind
 * 0 wraps an HttpURLConnection. Its readErrorMessage gives null on success, or the URL, the status
 * and each line of the error body; when even the status cannot be read, it logs the exception and
 * returns that exception's message. Closing kind 0 disconnects the connection, and closing kind 1
 * closes the DataSource it holds.
 */
package net.dralafen

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import source.DataSource
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ConnectionResourceTest {
    /**
     * Port 0 lets the system pick a free port, and url() reads it back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Any other path, such as /dropped, closes the exchange without sending response headers,
        // so the client gets no status.
        createContext("/") { exchange ->
            when (exchange.requestURI.path) {
                "/ok" -> exchange.sendResponseHeaders(204, -1)
                "/broken" -> exchange.sendResponseHeaders(500, -1)
                "/missing" -> "first\nsecond".toByteArray().let {
                    exchange.sendResponseHeaders(404, it.size.toLong())
                    exchange.responseBody.write(it)
                }
            }
            exchange.close()
        }
        start()
    }

    /**
     * Each test instance starts its own server, so stopping it after every test frees the port.
     */
    @After
    fun stop() = server.stop(0)

    private fun url(path: String) = URL("http://127.0.0.1:${server.address.port}$path")

    private fun read(path: String) =
        ConnectionResource(0, url(path).openConnection() as HttpURLConnection).readErrorMessage()

    @Test
    fun aFailedFetchGivesItsUrlCodeAndBodyLines() {
        // Every body line gets its own trailing newline, the last one included.
        assertEquals("Unable to fetch ${url("/missing")}. Failed with 404\nfirst\nsecond\n", read("/missing"))
        // No error body: the message ends after the status.
        assertEquals("Unable to fetch ${url("/broken")}. Failed with 500\n", read("/broken"))
    }

    @Test
    fun successGivesNullAndAFailedReadIsLogged() {
        assertNull(read("/ok"))
        // The server closes without an answer, so reading the status fails.
        val message = read("/dropped")
        // Exactly one entry must be logged under the tag Logger.
        val log = ShadowLog.getLogsForTag("Logger").single()
        assertEquals("get error failed ", log.msg)
        // The returned message is the logged exception's message.
        assertEquals(log.throwable.message, message)
    }

    @Test
    fun closeDisconnectsKindZeroAndClosesADataSourceOtherwise() {
        var disconnected = false
        // This subclass records disconnect without opening a socket.
        val connection = object : HttpURLConnection(url("/ok")) {
            override fun disconnect() { disconnected = true }
            override fun usingProxy() = false
            override fun connect() {}
        }
        ConnectionResource(0, connection).close()
        assertTrue(disconnected)

        var closed = false
        // Kind 1 takes a DataSource, and closing the resource must close the stream given to it.
        ConnectionResource(1, DataSource(object : ByteArrayInputStream(ByteArray(0)) {
            override fun close() { closed = true }
        })).close()
        assertTrue(closed)
    }
}
