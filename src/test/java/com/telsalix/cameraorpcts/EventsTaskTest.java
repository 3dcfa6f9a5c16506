/*
 * Runs three parts of the app under Robolectric: the event database's move from schema version 2
 * to 3 with its exp table, the task queue's handling of tasks that are still waiting, and a
 * broadcast receiver that turns intents into handler messages. The database tests first wait for
 * the app start to finish building its own database, so that deleting it cannot overlap the
 * start's open. The queue test keeps three blocking tasks running so that a fourth stays waiting
 * and can be removed. The receiver tests register over a main-looper handler and idle that looper
 * before asserting, so every broadcast has been delivered.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.events.EventDatabaseHelper;
import app.events.EventReceiverRegistrar;
import app.events.ExpTableMigration;
import app.task.dispatch.ItemCatalog;
import app.task.dispatch.Task2;

/** The app's database, its background task queue and its event broadcast receiver. */
@RunWith(RobolectricTestRunner.class)
public class EventsTaskTest {

    /**
     * Looks up a table named exp in sqlite_master. moveToFirst is true only if such a row exists,
     * and try-with-resources closes the cursor on both outcomes.
     */
    private static boolean hasExpTable(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"exp"})) {
            return c.moveToFirst();
        }
    }

    /** The app start opens its database on the task queue; waits until it stands at version 3. */
    private static void awaitAppStartDatabase(Context context) throws InterruptedException {
        String path = context.getDatabasePath(EventDatabaseHelper.NAME).getPath();
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, and then fails with an
        // AssertionError.
        for (int i = 0; i < 250; i++) {
            // Opening read-only means polling never creates the file or stamps a version itself.
            // While the file is absent, openDatabase throws, and the catch below treats that as
            // "try again".
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
                // Returns only when both hold: version 3 and an existing exp table.
                if (db.getVersion() == 3 && hasExpTable(db)) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // not created yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app start did not create its database");
    }

    @Test
    public void databaseFromVersion2GainsTheExpTableAndANewOneIsCreatedWithIt() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Waiting first means the delete removes the start's finished database and not one the
        // task queue is still opening.
        awaitAppStartDatabase(context);
        context.deleteDatabase(EventDatabaseHelper.NAME);
        // A bare helper at version 2 with empty callbacks creates an empty database stamped
        // version 2. That is the state the upgrade starts from.
        SQLiteOpenHelper version2 = new SQLiteOpenHelper(context, EventDatabaseHelper.NAME, null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase creates the file. At version 2 it has no exp table.
        assertFalse(hasExpTable(version2.getWritableDatabase()));
        version2.close();

        // EventDatabaseHelper opening a version-2 file takes its upgrade path, and the version
        // must then read 3.
        EventDatabaseHelper upgraded = new EventDatabaseHelper(context);
        SQLiteDatabase db = upgraded.getWritableDatabase();
        assertEquals(3, db.getVersion());
        ContentValues row = new ContentValues();
        // Fills each text column with its own name and sets et and wo to numbers. insert returns
        // the new rowid, or -1 on failure, so a positive result shows that the upgraded table has
        // these columns.
        for (String column : new String[]{"fid", "lid", "vid", "cfg"}) {
            row.put(column, column);
        }
        row.put("et", 1L);
        row.put("wo", 0);
        assertTrue(db.insert("exp", null, row) > 0);
        upgraded.close();

        // Deleting and reopening takes the onCreate path instead of onUpgrade. This checks that a
        // brand-new database also gets exp.
        context.deleteDatabase(EventDatabaseHelper.NAME);
        EventDatabaseHelper fresh = new EventDatabaseHelper(context);
        assertTrue(hasExpTable(fresh.getWritableDatabase()));
        fresh.close();
    }

    @Test
    public void migrationAddsTheTableOnlyBelowVersion3AndARepeatIsHarmless() {
        // create(null) gives an in-memory database with no tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        ExpTableMigration migration = new ExpTableMigration();
        // A migration from 3 to 4 must add nothing, because the table is added only when starting
        // below version 3.
        migration.migrate(db, 3, 4);
        assertFalse(hasExpTable(db));
        // Applies the migration twice, from 1 and then from 2. The second call must not fail on
        // the table the first one made.
        migration.migrate(db, 1, 3);
        migration.migrate(db, 2, 3);
        assertTrue(hasExpTable(db));
        db.close();
    }

    @Test
    public void taskQueueRunsATaskAndARemovedWaitingTaskNeverRuns() throws Exception {
        ItemCatalog catalog = ItemCatalog.getInstance();
        CountDownLatch ran = new CountDownLatch(1);
        // First checks that an added task runs at all, within five seconds.
        catalog.add(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        CountDownLatch busy = new CountDownLatch(3);
        CountDownLatch release = new CountDownLatch(1);
        // Each of the three tasks counts busy down when it starts and then blocks on release. Once
        // busy reaches zero, all three are running at the same time.
        for (int i = 0; i < 3; i++) {
            catalog.add(() -> {
                busy.countDown();
                try {
                    // The wait is bounded so a failing test cannot hold the workers forever. An
                    // interrupt is passed on by restoring the thread's flag.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        AtomicBoolean removedRan = new AtomicBoolean();
        Task2.Task waiting = () -> removedRan.set(true);
        catalog.add(waiting);
        // With the three running tasks blocked, the new task is the only entry in handler.queue.
        assertEquals(1, catalog.handler.queue.size());
        // remove takes the task out of the queue before it ever starts.
        catalog.remove(waiting);
        assertTrue(catalog.handler.queue.isEmpty());

        // Releasing the blockers lets the queue drain. By the time a later task has run,
        // removedRan still being false shows the removed task was skipped.
        release.countDown();
        CountDownLatch after = new CountDownLatch(1);
        catalog.add(after::countDown);
        assertTrue(after.await(5, TimeUnit.SECONDS));
        assertFalse(removedRan.get());
    }

    /** Registers the receiver over a handler that records what it is sent. */
    private static List<Message> registerReceiver(Context context) {
        List<Message> messages = new ArrayList<>();
        EventReceiverRegistrar.register(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message, because the looper recycles the original
                // once handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        });
        return messages;
    }

    @Test
    public void eventsBroadcastBecomesAHandlerMessage() {
        Context context = RuntimeEnvironment.getApplication();
        List<Message> messages = registerReceiver(context);
        HashMap<String, String> events = new HashMap<>();
        events.put("k", "v");
        // Sends a HashMap under the extra "evs". The receiver must pass that map on as the
        // message's obj, with what equal to 2.
        context.sendBroadcast(new Intent("ddQBuugG.PZmiqgarlsOJPWIytJZogn.TRws").putExtra("evs", events));
        // Delivery goes through the main looper, so idling it runs the receiver and the message it
        // posts.
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.size());
        assertEquals(2, messages.get(0).what);
        assertEquals(events, messages.get(0).obj);
    }

    @Test
    public void burstsLeaveOneRefreshMessageAndOnlyTheLatestEventName() {
        Context context = RuntimeEnvironment.getApplication();
        List<Message> messages = registerReceiver(context);
        // Sends two broadcasts of one action, then two of another action carrying "ens" values.
        context.sendBroadcast(new Intent("jPlKLtgKdGXOVOfEbvF"));
        context.sendBroadcast(new Intent("jPlKLtgKdGXOVOfEbvF"));
        context.sendBroadcast(new Intent("JSmiPlswYttyLmlJAPOUcWZiHhGppn").putExtra("ens", "first"));
        context.sendBroadcast(new Intent("JSmiPlswYttyLmlJAPOUcWZiHhGppn").putExtra("ens", "latest"));
        ShadowLooper.idleMainLooper();
        List<Integer> what = new ArrayList<>();
        for (Message m : messages) {
            what.add(m.what);
        }
        // Four broadcasts sent before the looper runs produce only two messages: one with what 4
        // for the repeated action, and one with what 5 whose obj is the last "ens" value sent.
        assertEquals(Arrays.asList(4, 5), what);
        assertEquals("latest", messages.get(1).obj);
    }
}
