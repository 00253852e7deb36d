// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase, which is not public.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class FrameworkDatabase {
    public final SQLiteDatabase delegate;

    public FrameworkDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
