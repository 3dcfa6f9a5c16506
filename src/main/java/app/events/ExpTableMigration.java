package app.events;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the {@code exp} table to databases older than version 3.
 */
public final class ExpTableMigration implements DbMigration {

    /** Definition of the {@code exp} table. */
    static final String SCHEMA_SQL =
            "CREATE TABLE IF NOT EXISTS exp" +
            " (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);";

    @Override
    public void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only databases created before version 3 need the table; IF NOT EXISTS keeps a repeated
        // run harmless.
        if (oldVersion < 3) {
            database.execSQL(SCHEMA_SQL);
        }
    }

    @Override
    public String schemaSql() {
        return SCHEMA_SQL;
    }
}
