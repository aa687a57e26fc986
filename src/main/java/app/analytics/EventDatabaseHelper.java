/*
 * Keeps analytics events in a local SQLite table and reads them back. insert turns an event into a
 * row with its properties as JSON, markAsSent sets the send flag on rows by id, deleteSentEvents
 * removes flagged rows, and the two query methods rebuild events through cursorToEvent. Writes go
 * through executeSqlAsync, while reads run on the caller's thread. Write failures are logged and
 * dropped; read failures are logged and give an empty list or null.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.network.GsonProvider;
import app.util.AppLogger;
import sdk.SdkInfo;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction has finished.
     */
    public static volatile EventDatabaseHelper instance;

    public final Gson gson = GsonProvider.getGson();

    /**
     * Used only when a write is requested from the main thread.
     */
    public final ExecutorService executor = SdkInfo.getExecutor();

    public static final String DATABASE_NAME = "prisavia_analytics.db";
    /**
     * Version 2 is the schema with is_ad; onUpgrade adds that column to databases at version 1.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String TABLE_NAME = "prisavia_event";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LAUNCH_ID = "launch_id";
    public static final String COLUMN_SESSION_ID = "session_id";
    public static final String COLUMN_EVENT = "event";
    public static final String COLUMN_PROPERTIES = "properties";
    public static final String COLUMN_NTP_TIME = "ntp_time";
    public static final String COLUMN_LOCAL_TIME = "local_time";
    public static final String COLUMN_ELAPSED_TIME = "elapsed_time";
    /**
     * Holds 0 for unsent and 1 for sent; markAsSent writes 1, and deleteSentEvents and queryBySent
     * match on it.
     */
    public static final String COLUMN_SEND = "send";
    public static final String COLUMN_IS_AD = "is_ad";

    /**
     * The outer check skips the lock once the instance exists; the inner one stops two threads
     * that both saw null from each creating a helper.
     */
    public static EventDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (EventDatabaseHelper.class) {
                if (instance == null) {
                    instance = new EventDatabaseHelper();
                }
            }
        }
        return instance;
    }

    public EventDatabaseHelper() {
        super(SdkInfo.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // send and is_ad default to 0, so a row inserted without them starts unsent and not an ad;
        // properties is the only nullable column.
        String createTableSQL = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_LAUNCH_ID + " TEXT NOT NULL,"
                + COLUMN_SESSION_ID + " TEXT NOT NULL,"
                + COLUMN_EVENT + " TEXT NOT NULL,"
                + COLUMN_PROPERTIES + " TEXT,"
                + COLUMN_NTP_TIME + " INTEGER NOT NULL,"
                + COLUMN_LOCAL_TIME + " INTEGER NOT NULL,"
                + COLUMN_ELAPSED_TIME + " INTEGER NOT NULL,"
                + COLUMN_SEND + " INTEGER NOT NULL DEFAULT 0,"
                + COLUMN_IS_AD + " INTEGER NOT NULL DEFAULT 0"
                + ");";
        db.execSQL(createTableSQL);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Fresh installs at version 2 go through onCreate, which already has is_ad, so this step
        // only runs for version-1 databases.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_AD + " INTEGER NOT NULL DEFAULT 0");
        }
    }

    /**
     * Any exception, including a failure to open the database, is logged and swallowed, so callers
     * can't tell that a write failed.
     */
    private void executeSql(String sql, Object[] bindArgs) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.execSQL(sql, bindArgs);
        } catch (Exception e) {
            AppLogger.error("EventDatabaseHelper", "executeSQL error: %s", e, e.getMessage());
        }
    }

    private void executeSql(String sql) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.execSQL(sql);
        } catch (Exception e) {
            AppLogger.error("EventDatabaseHelper", "executeSQL error: %s", e, e.getMessage());
        }
    }


    /** Runs on the executor when called from the main thread, inline otherwise. */
    public final void executeSqlAsync(final String sql, final Object[] bindArgs) {
        Runnable runnable = () -> executeSql(sql, bindArgs);
        // Comparing loopers detects the main thread; on any other thread the statement blocks the
        // caller until it completes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /** Runs on the executor when called from the main thread, inline otherwise. */
    public final void executeSqlAsync(final String sql) {
        Runnable runnable = () -> executeSql(sql);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The column list leaves out _id and send, so SQLite assigns the id and the row starts unsent;
     * a null event is ignored.
     */
    public void insert(AnalyticsEvent e) {
        if (e == null) {
            return;
        }
        // Null properties are stored as an empty string, which cursorToEvent turns back into null
        // through TextUtils.isEmpty.
        String properties = "";
        JsonObject jsonObject = e.getProperties();
        if (jsonObject != null) {
            properties = gson.toJson(jsonObject);
        }
        String sql = "INSERT INTO " + TABLE_NAME
                + " (" + COLUMN_LAUNCH_ID + ", "
                + "" + COLUMN_SESSION_ID + ", "
                + "" + COLUMN_EVENT + ", "
                + "" + COLUMN_PROPERTIES + ", "
                + "" + COLUMN_NTP_TIME + ", "
                + "" + COLUMN_LOCAL_TIME + ", "
                + "" + COLUMN_ELAPSED_TIME + ", "
                + "" + COLUMN_IS_AD + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // Argument order must match the column list above; isAd is written as 1 or 0 to fit the
        // INTEGER column.
        Object[] bindArgs = new Object[]{
                e.getLaunchId(),
                e.getSessionId(),
                e.getEvent(),
                properties,
                e.getNtpTime(),
                e.getLocalTime(),
                e.getElapsedTime(),
                e.isAd() ? 1 : 0
        };
        executeSqlAsync(sql, bindArgs);
    }


    /**
     * Only rows flagged by markAsSent are removed; with no such rows the statement changes
     * nothing.
     */
    public void deleteSentEvents() {
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_SEND + " = 1";
        executeSqlAsync(sql);
    }

    public void markAsSent(List<AnalyticsEvent> eventList) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }

        // Joins the ids with commas and none after the last; ids 4, 7 and 9 give the clause _id IN
        // (4,7,9).
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < eventList.size(); i++) {
            ids.append(eventList.get(i).getId());
            if (i != eventList.size() - 1) {
                ids.append(",");
            }
        }

        String sql = "UPDATE " + TABLE_NAME + " SET " + COLUMN_SEND + " = 1 WHERE " + COLUMN_ID + " IN (" + ids + ")";
        executeSqlAsync(sql);
    }

    /**
     * Reads the row the cursor is currently on without moving it; columns are found by name, so
     * their order in the table doesn't matter.
     */
    @SuppressLint("Range")
    public final AnalyticsEvent cursorToEvent(Cursor cursor) {
        String propertiesStr = cursor.getString(cursor.getColumnIndex(COLUMN_PROPERTIES));
        JsonObject jsonObject = null;
        if (!TextUtils.isEmpty(propertiesStr)) {
            jsonObject = gson.fromJson(propertiesStr, JsonObject.class);
        }
        return new AnalyticsEvent.Builder()
                .setId(cursor.getLong(cursor.getColumnIndex(COLUMN_ID)))
                .setLaunchId(cursor.getString(cursor.getColumnIndex(COLUMN_LAUNCH_ID)))
                .setSessionId(cursor.getString(cursor.getColumnIndex(COLUMN_SESSION_ID)))
                .setEvent(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT)))
                .setProperties(jsonObject)
                .setNtpTime(cursor.getLong(cursor.getColumnIndex(COLUMN_NTP_TIME)))
                .setLocalTime(cursor.getLong(cursor.getColumnIndex(COLUMN_LOCAL_TIME)))
                .setElapsedTime(cursor.getLong(cursor.getColumnIndex(COLUMN_ELAPSED_TIME)))
                .setSent(cursor.getInt(cursor.getColumnIndex(COLUMN_SEND)) == 1)
                .setIsAd(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_AD)) == 1)
                .build();
    }

    /**
     * Returns up to limit events with the given send state, lowest id first. For example,
     * queryBySent(false, 50) gives the 50 oldest unsent ones. No rows or any error give an empty
     * list.
     */
    public List<AnalyticsEvent> queryBySent(boolean sent, int limit) {
        try {

            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.query(TABLE_NAME,
                    null,
                    COLUMN_SEND + " = ?",
                    new String[]{sent ? "1" : "0"},
                    null, null,
                    COLUMN_ID + " ASC",
                    String.valueOf(limit));

            // Closes the cursor on every return path; a null resource is allowed and is just not
            // closed.
            try (cursor) {
                if (cursor == null || cursor.getCount() == 0) {
                    return Collections.emptyList();
                }

                List<AnalyticsEvent> result = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    result.add(cursorToEvent(cursor));
                }

                return result;
            }
        } catch (Exception e) {
            AppLogger.error("EventDatabaseHelper", "queryBySent error: %s", e, e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Returns the newest row for launchId, by highest id, that has an NTP time above zero, or null
     * when there is none or the query fails.
     */
    public AnalyticsEvent queryLatestByLaunchId(String launchId) {

        try {
            SQLiteDatabase database = getReadableDatabase();
            try (Cursor cursor = database.query(
                    TABLE_NAME,
                    null,
                    COLUMN_LAUNCH_ID + " = ? AND " + COLUMN_NTP_TIME + " > 0",
                    new String[]{launchId},
                    null,
                    null,
                    COLUMN_ID + " DESC",
                    "1"
            )) {

                if (cursor == null || cursor.getCount() == 0) {
                    return null;
                }

                // The cursor starts before the first row, so it must be moved before cursorToEvent
                // reads it.
                cursor.moveToFirst();
                return cursorToEvent(cursor);
            }

        } catch (Exception e) {
            AppLogger.error("EventDatabaseHelper", "queryNtpTimeByLaunchId error: %s", e, e.getMessage());
            return null;
        }
    }

}
