/*
 * Adapts a fixed page size into a Function that, when applied to an open SupportSQLiteDatabase,
 * passes both to the page-size helper of Room's auto-closing open helper and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeFunction implements Function {
    public final long pageSize;

    public PageSizeFunction(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a SupportSQLiteDatabase; any other type throws ClassCastException.
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(this.pageSize, (SupportSQLiteDatabase) input);
        return null;
    }
}
