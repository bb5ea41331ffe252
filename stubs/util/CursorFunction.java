// Stand-in for an AndroidX SQLite row mapper: the caller turns one cursor row into a value.
package util;

import android.database.Cursor;

public interface CursorFunction {
    Object apply(Cursor cursor);
}
