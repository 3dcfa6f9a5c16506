package app.events;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: a new one gets every migration's schema, an older one is upgraded by each migration.
 */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "events.db";
    static final int VERSION = 3;

    private static final DbMigration[] MIGRATIONS = {new ExpTableMigration()};

    public EventDatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DbMigration migration : MIGRATIONS) {
            db.execSQL(migration.schemaSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DbMigration migration : MIGRATIONS) {
            migration.migrate(db, oldVersion, newVersion);
        }
    }
}
