/*
 * Declares HostObserver, which only keeps the AdHost it is given.
 */
package feature

import app.serialization.AdHost

class HostObserver(val host: AdHost)
