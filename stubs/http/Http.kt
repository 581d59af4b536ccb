// Stand-in for the HTTP client's internal defaults and its thread factory.
package http

import java.util.concurrent.ThreadFactory

object HttpDefaults {
    @JvmField
    val clientName = "OkHttp"
}

class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, name).apply { isDaemon = daemon }
}
