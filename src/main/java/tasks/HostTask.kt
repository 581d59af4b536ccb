/*
 * Holds a host and a kind as a no-argument task; running it does nothing.
 */
package tasks

import app.serialization.AdHost

class HostTask(val host: AdHost, val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
