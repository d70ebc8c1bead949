/*
 * Function adapter that passes a SupportSQLiteDatabase, with the stored cache size, to Room's
 * setMaxSqlCacheSize helper and always returns null. Any other input type fails the cast.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaxSqlCacheSizeFunction implements Function {
    public final int cacheSize;

    public MaxSqlCacheSizeFunction(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(this.cacheSize, (SupportSQLiteDatabase) input);
        return null;
    }
}
