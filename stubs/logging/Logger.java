// Stand-in for the animation library's logger: warnings go to the platform log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warning(String message, Throwable exception) {
        Log.w("Logger", message, exception);
    }
}
