// Stand-in for the HTTP client's task runner, which hands out task queues.
package tasks

class TaskScheduler {
    fun newQueue() = TaskQueue(this)

    class TaskQueue(val scheduler: TaskScheduler)

    companion object {
        @JvmField
        val INSTANCE = TaskScheduler()
    }
}
