// Stand-in for Firebase Database's log wrapper: debug messages, formatted with their arguments, go to
// android.util.Log under the wrapper's tag.
package connection;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message, Throwable t, Object... args) {
        // Logs regardless of Firebase's debug-level check.
        Log.d(tag, args.length == 0 ? message : String.format(message, args), t);
    }
}
