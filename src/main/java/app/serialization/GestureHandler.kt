/*
 * Holds a context and the host, with no behaviour of its own.
 */
package app.serialization

import android.content.Context

class GestureHandler(val context: Context, val host: AdHost)
