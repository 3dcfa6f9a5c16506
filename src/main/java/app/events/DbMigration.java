package app.events;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the app database's schema: the SQL that creates it, and its upgrade from older versions.
 */
public interface DbMigration {

    void migrate(SQLiteDatabase database, int oldVersion, int newVersion);

    String schemaSql();
}
