// Stand-in for the HTTP client's connection pool state.
package connection

import java.util.concurrent.ConcurrentLinkedQueue
import tasks.PoolCleanupTask
import tasks.TaskScheduler

class ConnectionPoolState {
    var keepAliveNanos = 0L
    var taskQueue: TaskScheduler.TaskQueue? = null
    var cleanupTask: PoolCleanupTask? = null
    var connections: ConcurrentLinkedQueue<Any>? = null
}
