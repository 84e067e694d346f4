/*
 * Stores geofences in one SQLite table and reads them back through a DatabaseHelper, which calls
 * this class back to create the table and, on a version change, to drop and recreate it. Queries
 * and deletes open the database through openDatabase. readGeofences and toContentValues map
 * between table rows and SensorSnapshot objects using the same column names. Errors are passed to
 * the helper's reportError rather than thrown.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GeofenceDbHelper implements SignalListener {

    public GeofenceDbHelper(Context context, String dbName, int version, Thread.UncaughtExceptionHandler handler) {
        helper = new DatabaseHelper(context, dbName, null, version, handler);
        helper.setListener(this);
    }

    public static GeofenceDbHelper getInstance(Context context, Thread.UncaughtExceptionHandler handler) {
        // A factory stored in GlobalStore under this class's canonical name overrides the default
        // database name and version 1.
        ComponentFactory factory = (ComponentFactory) GlobalStore.values.get(GeofenceDbHelper.class.getCanonicalName());
        if (factory == null) {
            return new GeofenceDbHelper(context, FallbackStrings.geofenceDatabaseName(), 1, handler);
        }
        return (GeofenceDbHelper) factory.create(context, handler);
    }

    public DatabaseHelper helper;

    @Override
    public void onStep(DatabaseHelper2 helper, int oldVersion, int newVersion) {
        try {
            helper.execSql("DROP TABLE IF EXISTS " + FallbackStrings.geofenceTableName());
            onStart(helper);
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    @Override
    public synchronized void onStart(DatabaseHelper2 helper) {
        try {
            helper.execSql(CREATE_TABLE_SQL);
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    @Override
    public void onProgress(DatabaseHelper2 helper, int oldVersion, int newVersion) {
        try {
            helper.execSql("DROP TABLE IF EXISTS " + FallbackStrings.geofenceTableName());
            onStart(helper);
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    public synchronized void deleteGeofences(Collection<SensorSnapshot> geofences) {
        try {
            DatabaseHelper2 helper = openDatabase();
            helper.beginTransaction();

            // Builds one "?" per name, separated by commas. Three geofences give "?,?,?", and the
            // names are bound as the arguments.
            List<String> names = ValidationUtils.extractNames(geofences);
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                if (i != 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            helper.execSqlWithArgs(
                    "DELETE FROM " + FallbackStrings.geofenceTableName() + " WHERE geofence_id IN (" + placeholders + ");",
                    names.toArray());
            helper.setTransactionSuccessful();
            helper.endTransaction();
            this.helper.release();
        } catch (Throwable e) {
            this.helper.reportError(e);
        }
    }

    public final Collection<SensorSnapshot> queryGeofences(String field, Collection<?> values) {
        Collection<SensorSnapshot> geofences = null;
        Cursor cursor = null;
        try {
            DatabaseHelper2 helper = openDatabase();
            // values are quoted inline, so embedded quotes must be doubled
            List<String> escaped = new ArrayList<>();
            for (Object value : values) {
                escaped.add(String.valueOf(value).replace("'", "''"));
            }
            String joined = TextUtils.join("', '", escaped);
            cursor = helper.rawQuery(
                    String.format("SELECT * FROM %s WHERE %s IN ('%s');", FallbackStrings.geofenceTableName(), field, joined));
            if (cursor.moveToFirst()) {
                geofences = readGeofences(cursor);
            }
        } catch (Throwable e) {
            helper.reportError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs on every path, including after an error, so each acquire made through
            // openDatabase is released.
            helper.release();
        }
        // Never returns null. An empty or failed query returns a new empty list.
        return geofences == null ? new ArrayList<SensorSnapshot>() : geofences;
    }

    public DatabaseHelper2 openDatabase() {
        DatabaseHelper2 h = helper.acquire();
        assert h != null;
        ApiLevels.checkNotNull(h.database);
        return h;
    }

    /**
     * Column indexes are looked up once, before the loop. moveToFirst rewinds the cursor, so rows
     * already passed over are read again.
     */
    public static Collection<SensorSnapshot> readGeofences(Cursor cursor) {
        List<SensorSnapshot> geofences = new ArrayList<>();

        if (cursor.moveToFirst()) {
            int idColumnIndex = cursor.getColumnIndex("geofence_id");
            int latitudeColumnIndex = cursor.getColumnIndex("latitude");
            int longitudeColumnIndex = cursor.getColumnIndex("longitude");
            int radiusColumnIndex = cursor.getColumnIndex("radius");
            int expirationDateColumnIndex = cursor.getColumnIndex("expiration_date");
            int transitionTypesColumnIndex = cursor.getColumnIndex("transition_types");
            int initialTriggerColumnIndex = cursor.getColumnIndex("initial_trigger");
            int monitoredTransitionColumnIndex = cursor.getColumnIndex("monitored_transition");
            int loiteringDelayColumnIndex = cursor.getColumnIndex("loitering_delay");
            int respDelayColumnIndex = cursor.getColumnIndex("resp_delay");

            do {
                SensorSnapshot.Builder builder = new SensorSnapshot.Builder();
                builder.id = cursor.getString(idColumnIndex);
                builder.latitude = cursor.getDouble(latitudeColumnIndex);
                builder.longitude = cursor.getDouble(longitudeColumnIndex);
                builder.radius = cursor.getDouble(radiusColumnIndex);
                builder.expirationTimestamp = cursor.getLong(expirationDateColumnIndex);
                builder.transitionTypes = cursor.getInt(transitionTypesColumnIndex);
                builder.initialTrigger = cursor.getInt(initialTriggerColumnIndex);
                builder.monitoredTransition = cursor.getInt(monitoredTransitionColumnIndex);
                builder.loiteringDelay = cursor.getInt(loiteringDelayColumnIndex);
                builder.respDelay = cursor.getInt(respDelayColumnIndex);
                SensorSnapshot geofence = new SensorSnapshot(builder);
                geofences.add(geofence);
            } while (cursor.moveToNext());
        }

        return geofences;
    }

    /**
     * Writes the same ten columns that readGeofences reads. _id is left to AUTOINCREMENT, and
     * listener_name is not set.
     */
    public static ContentValues toContentValues(SensorSnapshot geofence) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("geofence_id", geofence.id);
        contentValues.put("latitude", geofence.latitude);
        contentValues.put("longitude", geofence.longitude);
        contentValues.put("radius", geofence.radius);
        contentValues.put("expiration_date", geofence.expirationTimestamp);
        contentValues.put("transition_types", geofence.transitionTypes);
        contentValues.put("initial_trigger", geofence.initialTrigger);
        contentValues.put("monitored_transition", geofence.monitoredTransition);
        contentValues.put("loitering_delay", geofence.loiteringDelay);
        contentValues.put("resp_delay", geofence.respDelay);
        return contentValues;
    }

    /**
     * listener_name exists in the table but is neither written by toContentValues nor read by
     * readGeofences.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            FallbackStrings.geofenceTableName() +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, geofence_id TEXT, latitude REAL, longitude REAL, radius REAL, " +
            "expiration_date INTEGER, transition_types INTEGER, initial_trigger INTEGER, monitored_transition INTEGER, " +
            "loitering_delay INTEGER, resp_delay INTEGER,listener_name TEXT);";

}
