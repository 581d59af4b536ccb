// Stand-in for the HTTP client's connection pool cleanup task.
package tasks

import connection.ConnectionPoolState

class PoolCleanupTask(val pool: ConnectionPoolState, val name: String)
