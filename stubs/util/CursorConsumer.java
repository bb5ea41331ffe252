// Stand-in for an AndroidX SQLite row callback: the caller's work on one cursor row.
package util;

import android.database.Cursor;

public interface CursorConsumer {
    void accept(Cursor cursor);
}
