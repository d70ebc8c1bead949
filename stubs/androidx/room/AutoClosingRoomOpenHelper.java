package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for Room's auto-closing open helper: no served Room has these two lambda bodies under
 * these names. Each applies its setting to the database it is given (androidx.sqlite).
 */
public final class AutoClosingRoomOpenHelper {

    private AutoClosingRoomOpenHelper() {
    }

    public static final class AutoClosingSupportSQLiteDatabase {

        private AutoClosingSupportSQLiteDatabase() {
        }

        public static Object _lambda$setPageSize$3(long pageSize, SupportSQLiteDatabase db) {
            db.setPageSize(pageSize);
            return null;
        }

        public static Object _lambda$setMaxSqlCacheSize$11(int cacheSize, SupportSQLiteDatabase db) {
            db.setMaxSqlCacheSize(cacheSize);
            return null;
        }
    }
}
