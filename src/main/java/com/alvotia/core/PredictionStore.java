/*
 * Keeps a device's prediction and alarm state in two backends: typed preference keys opened
 * through PrefsManager, and PersistentStateStore tables reached through DatabaseHelper. Simple
 * values such as counters, timestamps, labels, the alarm queue and the activity filter are written
 * by setters and read back by getters. A getter that throws IllegalArgumentException deletes its
 * key and returns a fixed default. Config items, motion states and handles are turned into
 * ResultInfo rows with JSON bodies and written through insertRecord or saveAll. Readers query the
 * same tables under a lock on the store and rebuild the model objects.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredictionStore implements ChannelState, Thread.UncaughtExceptionHandler {
    /**
     * The tag is built from the ChannelState interface, not from this class, so log lines share
     * that interface's tag.
     */
    public static final String TAG = CoreUtils.buildTag(ChannelState.class);
    public final EventLogger logger;
    public final Clock clock;
    public final KeyValueStore settings;
    /**
     * Owns the SQLite connection that store uses; created once in the constructor.
     */
    public DatabaseHelper database;
    /**
     * Row store keyed by type code: 1 for handle rows, 2 for config rows and 4 for motion-state
     * rows. Every read in this class synchronizes on it.
     */
    public PersistentStateStore store;

    /**
     * The static Builder accessors read the builder's fields. The application context is
     * registered before anything else, because getPrefs reads CoreUtils.appContext. The
     * getOptionalDependency result is discarded.
     */
    public PredictionStore(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.logger = Builder.getLogger(builder);
        Builder.getOptionalDependency(builder);
        this.clock = Builder.getClock(builder);
        this.settings = Builder.getSettings(builder);
        // Database version 2. Errors raised inside the helper go to the inner handler, which logs
        // them under this class's tag rather than rethrowing.
        this.database = new DatabaseHelper(Builder.getContext(builder),
            SdkUtils.getVisitsDbName(),
            null, 2,
            new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable ex) {
                    PredictionStore.this.logger.log(TAG, ex, LocationCategories.location);
                }
            }
        );
        // Each threshold and the capacity come from settings, and the literal is used when the key
        // is absent. The store gets the same helper, so both share one database.
        this.store = new PersistentStateStore.StoreBuilder()
            .setContext(Builder.getContext(builder))
            .setFingerprintThreshold(settings.getInt(StringConstants10.stringConstant189, 42))
            .setPipelineThreshold(settings.getInt(StringConstants10.stringConstant190, 30))
            .setStatesThreshold(settings.getInt(StringConstants10.stringConstant191, 30))
            .setCapacity(settings.getLong(StringConstants10.stringConstant192, 241664L))
            .setHelper(this.database)
            .build();
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        Thread.currentThread();
        LocationCategories.Category location = LocationCategories.location;
        throw null;
    }

    @Override
    public void start() {
        // Dropping last_alarm_origin makes getLabel fall back to "unknown".
        getPrefs()
            .remove2("last_alarm_origin")
            .commit();
    }

    @Override
    public void stop() {
        // Clears the config table, then the handle rows tagged with flag 1, which are the payload
        // handles addRecords inserts. setConfig starts with the same two calls.
        this.store
            .clearTable(2);
        this.store
            .clearFlag(1);
    }

    @Override
    public void flush() {
        // bulk_retries is the key setCount writes and getSize reads, so getSize returns 0
        // afterwards.
        getPrefs()
            .remove2("bulk_retries")
            .commit();
    }

    @Override
    public void reset() {
        // Dropping alarm_queue makes getQueue return an empty queue.
        getPrefs()
            .remove2("alarm_queue")
            .commit();
    }

    /**
     * Reads prediction_rate, the key setMode writes, not the bulk_retries key setCount writes. A
     * read that throws IllegalArgumentException deletes the key, so later calls return 0 without
     * throwing.
     */
    @Override
    public int getCount() {
        try {
            return getPrefs().getInt("prediction_rate", 0);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("prediction_rate")
                .commit();
        }
        return 0;
    }

    /**
     * A fresh editor over the visits storage is opened on every call; nothing is cached. If the
     * first open throws IllegalArgumentException, the error is logged without rethrowing and the
     * same open is tried once more, whose exception then reaches the caller.
     */
    public final PrefsManager.PrefsEditor getPrefs() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getVisitsStorageClassName());
        } catch (IllegalArgumentException ex) {
            this.logger.log(TAG, ex, LocationCategories.location, false);
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getVisitsStorageClassName());
        }
    }

    /**
     * Writes bulk_retries, which getSize reads and flush removes.
     */
    @Override
    public void setCount(int count) {
        getPrefs()
            .putInt("bulk_retries", count)
            .commit();
    }

    /**
     * Reads the value setDeadline stores; 0 when unset or unreadable.
     */
    @Override
    public long getElapsedTime() {
        try {
            return getPrefs().getLong("last_change_prediction", 0L);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("last_change_prediction")
                .commit();
        }
        return 0L;
    }

    @Override
    public void setDeadline(long timestamp) {
        getPrefs()
            .putLong("last_change_prediction", timestamp)
            .commit();
    }

    /**
     * Counterpart of setCount; 0 when the key is missing or its read throws.
     */
    @Override
    public int getSize() {
        try {
            return getPrefs().getInt("bulk_retries", 0);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("bulk_retries")
                .commit();
        }
        return 0;
    }

    /**
     * Stored under prediction_rate, which getCount returns.
     */
    @Override
    public void setMode(int mode) {
        getPrefs()
            .putInt("prediction_rate", mode)
            .commit();
    }

    /**
     * Read back by getConfig as the Config pipeline size, with 10 as the default.
     */
    @Override
    public void setLimit(int limit) {
        getPrefs()
            .putInt("pipeline_size", limit)
            .commit();
    }

    /**
     * Default is 1, not 0, both when the key is absent and after an unreadable value is removed;
     * setIndex writes it.
     */
    @Override
    public int getRevision() {
        try {
            return getPrefs().getInt("prediction_origin", 1);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("prediction_origin")
                .commit();
        }
        return 1;
    }

    /**
     * Stored under last_event_timestamp, which getTimestamp reads; the value is kept as given with
     * no unit conversion.
     */
    @Override
    public void setTimeout(long seconds) {
        getPrefs()
            .putLong("last_event_timestamp", seconds)
            .commit();
    }

    @Override
    public long getTimestamp() {
        try {
            return getPrefs().getLong("last_event_timestamp", 0L);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("last_event_timestamp")
                .commit();
        }
        return 0L;
    }

    @Override
    public void setIndex(int index) {
        getPrefs()
            .putInt("prediction_origin", index)
            .commit();
    }

    /**
     * Read back by getLabel, which returns "unknown" when the key is missing; start removes it.
     */
    @Override
    public void setLabel(String tag) {
        getPrefs()
            .putString("last_alarm_origin", tag)
            .commit();
    }

    @Override
    public String getLabel() {
        try {
            return getPrefs().getString("last_alarm_origin", "unknown");
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("last_alarm_origin")
                .commit();
        }
        return "unknown";
    }

    /**
     * Null means no value is stored, which is distinct from a stored 0. The presence check and the
     * read open two separate editors.
     */
    @Override
    public Integer getPriority() {
        if (getPrefs()
            .containsKey("standby_bucket")) {
            return getPrefs()
                .getInt("standby_bucket");
        }
        return null;
    }

    /**
     * Passing null deletes the key, so a later getPriority returns null rather than a stale
     * number.
     */
    @Override
    public void setPriority(Integer priority) {
        if (priority != null) {
            getPrefs()
                .putInt("standby_bucket", priority.intValue())
                .commit();
        } else {
            getPrefs()
                .remove2("standby_bucket")
                .commit();
        }
    }

    @Override
    public void setScale(float scale) {
        // Writes the Float straight into the editor's value map instead of through a typed put.
        // getScale therefore accepts either a Float or a String under this key.
        PrefsManager.PrefsEditor editor = getPrefs();
        editor.values.put("last_radius_size", scale);
        editor.commit();
    }

    /**
     * Returns -1.0 when nothing is stored. A String value is parsed. A non-numeric string makes
     * Float.parseFloat throw NumberFormatException, a subclass of IllegalArgumentException, so the
     * key is removed and -1.0 returned; for example "abc" gives -1.0.
     */
    @Override
    public float getScale() {
        try {
            PrefsManager.PrefsEditor editor = getPrefs();
            Object value = editor.values.get("last_radius_size");
            if (value == null) {
                return -1.0F;
            }
            if (value instanceof String) {
                return Float.parseFloat((String) value);
            }
            return (Float) value;
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("last_radius_size")
                .commit();
        }
        return -1.0F;
    }

    @Override
    public void setFilter(Payload filter) {
        Long filterStart = filter.getStart();
        Long filterEnd = filter.getEnd();
        // Copying into HashSets collapses entries whose records are equal, so a duplicate
        // transition is written once.
        Set<ActivityTransitionRecord> included = new HashSet<>();
        for (IntPair3 t : filter.getIncluded()) {
            included.add(new ActivityTransitionRecord(t));
        }
        Set<ActivityTransitionRecord> excluded = new HashSet<>();
        for (IntPair3 t2 : filter.getExcluded()) {
            excluded.add(new ActivityTransitionRecord(t2));
        }
        PrefsManager.PrefsEditor editor = getPrefs();
        try {
            JSONObject json;
            try {
                json = new JSONObject();
                json.put(TokenKeys.KEY_ONE, filterStart);
                json.put(TokenKeys.KEY_TWO, filterEnd);
                JSONArray includedTransitions = new JSONArray();
                // Null records are skipped, so the stored arrays hold only serialized transitions.
                for (ActivityTransitionRecord t3 : included) {
                    if (t3 != null) {
                        includedTransitions.put(t3.toJson());
                    }
                }
                json.put(TokenKeys.KEY_THREE, (Object) includedTransitions);
                JSONArray excludedTransitions = new JSONArray();
                for (ActivityTransitionRecord t4 : excluded) {
                    if (t4 != null) {
                        excludedTransitions.put(t4.toJson());
                    }
                }
                json.put(TokenKeys.KEY_FOUR, (Object) excludedTransitions);
            } catch (JSONException ex) {
                throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
            }
            editor.putString("prediction_mode", json.toString())
                .commit();
        } catch (JsonParseException | IllegalArgumentException ex) {
            // On any failure the old prediction_mode is deleted rather than left stale, so
            // getFilter returns null afterwards.
            editor.remove2("prediction_mode")
                .commit();
        }
    }

    /**
     * Parses the JSON setFilter stored through ScanRecord back into a Payload. Null when the key
     * is absent; a value that fails to parse is deleted and null returned.
     */
    @Override
    public Payload getFilter() {
        PrefsManager.PrefsEditor editor = getPrefs();
        if (editor.containsKey("prediction_mode")) {
            try {
                JSONObject json = new JSONObject(editor.getString("prediction_mode"));
                ScanRecord prefsFilter = new ScanRecord();
                prefsFilter.fromJson(json);
                return prefsFilter.toModel();
            } catch (JSONException | JsonParseException | IllegalArgumentException ex) {
                editor.remove2("prediction_mode")
                    .commit();
            }
        }
        return null;
    }

    @Override
    public void setQueue(Queue<Long> queue) {
        List<String> prefsQueue = new LinkedList<>();
        // String.valueOf takes the Object overload here, so every entry is a non-null string.
        for (Long v : queue) {
            prefsQueue.add(String.valueOf(v));
        }
        PrefsManager.PrefsEditor prefsEditor = getPrefs();
        int encoding = PrefsManager.PrefsSerializer.ENCODING_PLAIN;
        // stored as "{"-delimited list of quoted, URL-encoded entries
        StringBuilder builder = new StringBuilder("{");
        for (String entry : prefsQueue) {
            try {
                if (entry == null) {
                    builder.append((String) null);
                    continue;
                }
                // Each value is quoted and followed by a comma. For a queue holding 5 then 12 the
                // result is {"5","12",}; digits and a leading minus sign pass through URL encoding
                // unchanged.
                builder.append('"').append(URLEncoder.encode(entry, "UTF-8")).append('"').append(",");
            } catch (UnsupportedEncodingException ex) {
            }
        }
        String serialized = builder.append("}").toString();
        // Put straight into the value map as one preformatted string, bypassing the editor's typed
        // setters.
        prefsEditor.values.put("alarm_queue", serialized);
        prefsEditor.commit();
    }

    @Override
    public Queue<Long> getQueue() {
        // A PriorityQueue is used, so the order of the stored list is lost. After stored entries
        // 12 and 5, poll returns 5 first.
        PriorityQueue<Long> queue = new PriorityQueue<>();
        try {
            for (String entry : getPrefs().getQueue("alarm_queue", new LinkedList<>())) {
                // A non-numeric entry makes Long.parseLong throw NumberFormatException, an
                // IllegalArgumentException. That deletes the whole alarm_queue key and returns
                // only the entries parsed before it.
                queue.add(Long.parseLong(entry));
            }
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("alarm_queue")
                .commit();
        }
        return queue;
    }

    @Override
    public void setConfig(Config config) {
        // Old config rows and flag-1 handle rows go first, so the new config replaces rather than
        // merges with them.
        this.store
            .clearTable(2);
        this.store
            .clearFlag(1);
        try {
            List<ResultInfo> records = new ArrayList<>();
            // The five buckets are collected in order 0 to 4; each record's flags field keeps its
            // bucket so getConfig can split them again.
            addRecords(0, config.getItems(0), records);
            addRecords(1, config.getItems(1), records);
            addRecords(2, config.getItems(2), records);
            addRecords(3, config.getItems(3), records);
            addRecords(4, config.getItems(4), records);
            // Config rows are written in one saveAll batch under the store lock. The store is
            // emptied first if it is near capacity, and the batch result is passed to checkLimit
            // for table 2.
            synchronized (this.store) {
                if (this.store.isNearCapacity()) {
                    this.store.clearAll();
                }
                this.store.checkLimit(this.store.saveAll(records), 2);
            }
        } catch (JsonParseException ex) {
        }
    }

    /**
     * Appends one ResultInfo per item to records, tagging it with flag as its bucket. Each item's
     * payload handle is written immediately with flag 1 instead of being batched. Throws
     * JsonParseException on the first item whose JSON cannot be built, leaving earlier items in
     * records.
     */
    public final void addRecords(int flag, List<ConfigItem> items, List<ResultInfo> records) throws JsonParseException {
        for (ConfigItem item : items) {
            // requestId links this row to the flag-1 handle row written below; it is null when the
            // item has no payload.
            String requestId = item.hasPayload() ? item.payload.sessionId : null;
            DeviceProfile config = item.config;
            String eventType = config.getAppId();
            String timestamp = config.getToken();
            String secretKey = config.getRegion();
            String postContent = config.getLocale();
            DeviceEvent2 event = config.getKeyMaterial();
            ReportRecord deviceKeyMaterial = event != null ? new ReportRecord(event) : null;
            Snapshot2 serverInfo = config.getServerInfo();
            SnapshotRecord serverInfoRecord = serverInfo != null ? new SnapshotRecord(serverInfo) : null;
            String type = item.label;
            String status = item.source;
            long userId = item.timestamp;
            Long label = item.expiry;
            String timestampIso = item.sessionToken;
            Long version = item.version;
            String dateTime = item.country;
            String longitude = item.deviceId;
            Long sessionId = item.userId;
            String apivers = item.region;
            String store = item.locale;
            ResultInfo.Builder configBuilder = new ResultInfo.Builder();
            // Row name joins token and id with a hyphen. A token "abc" with userId 42 gives
            // "abc-42"; a null userId gives "abc-null" through string concatenation.
            configBuilder.name = item.sessionToken + "-" + item.userId;
            configBuilder.typeCode = 2;
            configBuilder.flags = flag;
            try {
                JSONObject json = new JSONObject();
                json.put(StringConstantsB2.KEY_01, requestId);
                json.put(StringConstantsB2.KEY_02, (Object) type);
                json.put(StringConstantsB2.KEY_03, (Object) status);
                json.put(StringConstantsB2.KEY_04, userId);
                json.put(StringConstantsB2.KEY_05, (Object) label);
                json.put(StringConstantsB2.KEY_06, (Object) timestampIso);
                // Device fields are nested in their own object under KEY_07. Key material and
                // server info are added only when present, so those keys may be absent rather than
                // null.
                JSONObject deviceJson;
                try {
                    deviceJson = new JSONObject();
                    deviceJson.put(ConstantsA.keyOne, eventType);
                    deviceJson.put(ConstantsA.keyTwo, timestamp);
                    deviceJson.put(ConstantsA.keyThree, secretKey);
                    deviceJson.put(ConstantsA.keyFour, postContent);
                    if (deviceKeyMaterial != null) {
                        deviceJson.put(ConstantsA.keyFive, deviceKeyMaterial.toJson());
                    }
                    if (serverInfoRecord != null) {
                        deviceJson.put(ConstantsA.keySix, serverInfoRecord.toJson());
                    }
                } catch (JSONException ex) {
                    throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
                }
                json.put(StringConstantsB2.KEY_07, (Object) deviceJson);
                json.put(StringConstantsB2.KEY_08, (Object) version);
                json.put(StringConstantsB2.KEY_09, (Object) dateTime);
                json.put(StringConstantsB2.KEY_10, (Object) longitude);
                json.put(StringConstantsB2.KEY_11, (Object) sessionId);
                json.put(StringConstantsB2.KEY_12, (Object) apivers);
                json.put(StringConstantsB2.KEY_13, (Object) store);
                configBuilder.extras = json;
            } catch (JSONException ex2) {
                throw new JsonParseException("Failed to parse json: " + ex2.getMessage(), ex2);
            }
            records.add(new ResultInfo(configBuilder));
            if (item.hasPayload()) {
                // The payload handle goes to table 1 with count 1, the same flag that stop and
                // setConfig clear.
                insertRecord(toRecord(item.payload, 1));
            }
        }
    }

    /**
     * Reads every table-2 row under the store lock; returns null when there is none. Otherwise
     * each row is parsed as a GeoEvent and joined with its table-1 record. It is placed in the
     * bucket given by its flags into a Config sized from pipeline_size.
     */
    @Override
    public Config getConfig() {
        PersistentStateStore store = this.store;
        Config config;
        List<ResultInfo> records;
        synchronized (store) {
            config = null;
            Cursor cursor;
            try {
                DatabaseHelper2 session = store.helper.acquire();
                if (session != null) {
                    // The session is released only after a successful query. An exception goes to
                    // reportError and yields a null cursor, which readRows receives.
                    cursor = session.query(PersistentStateStore.tableName(2));
                    store.helper.release();
                } else {
                    cursor = null;
                }
            } catch (Throwable ex) {
                store.helper.reportError(ex);
                cursor = null;
            }
            records = store.readRows(2, cursor);
        }
        if (records == null || records.isEmpty()) {
            return config;
        }
        // Default 10 matches the fallback used when the stored pipeline_size cannot be read.
        int pipelineSize = 10;
        try {
            pipelineSize = getPrefs().getInt("pipeline_size", 10);
        } catch (IllegalArgumentException ex) {
            getPrefs()
                .remove2("pipeline_size")
                .commit();
        }
        config = new Config(pipelineSize);
        List<ConfigItem> noncheap = new ArrayList<>();
        List<ConfigItem> quick = new ArrayList<>();
        List<ConfigItem> accurate = new ArrayList<>();
        List<ConfigItem> noncompetitive = new ArrayList<>();
        List<ConfigItem> gyroscope = new ArrayList<>();
        for (ResultInfo record : records) {
            try {
                JSONObject json = record.extras;
                GeoEvent site = new GeoEvent();
                site.readFromJson(json);
                String siteId = site.deviceId;
                // The matching table-1 row is looked up by the event's deviceId and handed to
                // toEventData along with the event.
                ResultInfo deviceRecord = this.store.findRecord(1, siteId);
                // Only flags 0 to 4 are kept; a row with any other flag is read but dropped.
                switch (record.flags) {
                    case 0:
                        noncheap.add(site.toEventData(deviceRecord));
                        break;
                    case 1:
                        quick.add(site.toEventData(deviceRecord));
                        break;
                    case 2:
                        accurate.add(site.toEventData(deviceRecord));
                        break;
                    case 3:
                        noncompetitive.add(site.toEventData(deviceRecord));
                        break;
                    case 4:
                        gyroscope.add(site.toEventData(deviceRecord));
                        break;
                    default:
                        break;
                }
            } catch (JsonParseException | JSONException ex) {
            }
        }
        config.setItems(0, noncheap);
        config.setItems(1, quick);
        config.setItems(2, accurate);
        config.setItems(3, noncompetitive);
        config.setItems(4, gyroscope);
        return config;
    }

    /**
     * Rebuilds a DeviceKey from the "current" and "previous" motion-state rows. The current state
     * is required and the previous one may be null. On a parse error the motion-state table and
     * the flag-2 and flag-3 handle rows are cleared, the same reset setPayload does, and null is
     * returned.
     */
    @Override
    public DeviceKey getPayload() {
        try {
            MotionState motionState1 = loadState("previous");
            MotionState motionState2 = loadState("current");
            if (motionState2 != null) {
                DeviceKey.Builder builder = new DeviceKey.Builder();
                builder.secondaryKey = motionState1;
                builder.primaryKey = motionState2;
                return new DeviceKey(builder);
            }
        } catch (JsonParseException | JSONException ex) {
            this.store.clearTable(4);
            this.store.clearFlag(2);
            this.store.clearFlag(3);
        }
        return null;
    }

    @Override
    public void setPayload(DeviceKey payload) {
        // Earlier states and their zone handles are cleared first, so each call leaves at most the
        // rows written below.
        this.store.clearTable(4);
        this.store.clearFlag(2);
        this.store.clearFlag(3);
        try {
            // Previous state first. Its zone is stored as a handle with flag 2; the current
            // state's zone uses flag 3.
            if (payload.secondaryKey != null) {
                saveState(payload.secondaryKey, "previous");
                if (payload.secondaryKey.zone != null) {
                    insertRecord(toRecord(payload.secondaryKey.zone, 2));
                }
            }
            // The primary key is dereferenced without a null check, so a payload with a null
            // primaryKey throws instead of saving.
            saveState(payload.primaryKey, "current");
            if (payload.primaryKey.zone != null) {
                insertRecord(toRecord(payload.primaryKey.zone, 3));
            }
        } catch (JsonParseException ex) {
        }
    }

    /**
     * Writes one table-4 row whose hash is stateOrder, the "previous" or "current" label loadState
     * queries by. The row's name is the clock's current time as a decimal string.
     */
    public final void saveState(MotionState motionState, String stateOrder) throws JsonParseException {
        Handle zone = motionState.zone;
        DeviceEvent2 sample = motionState.sample;
        // Only the zone's sessionId is kept here. The zone itself is stored as a separate table-1
        // row, and loadState finds it again through this id.
        String sessionId = zone != null ? zone.sessionId : null;
        double speed = motionState.speed;
        String type = motionState.type;
        ReportRecord record = sample != null ? new ReportRecord(sample) : null;
        ResultInfo.Builder builder = new ResultInfo.Builder();
        builder.name = Long.toString(this.clock.now());
        builder.typeCode = 4;
        JSONObject json;
        try {
            json = new JSONObject();
            json.put(EncryptedKeys.SESSION_ID, sessionId);
            json.put(EncryptedKeys.SPEED, speed);
            json.put(EncryptedKeys.TYPE, (Object) type);
            if (record != null) {
                json.put(EncryptedKeys.SAMPLE, record.toJson());
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
        builder.options = json;
        builder.hash = stateOrder;
        insertRecord(new ResultInfo(builder));
    }

    /**
     * Selects motion-state rows whose state_order column equals hash. The value sits between
     * double quotes in the SQL text, and only the first returned row is used. A missing speed
     * becomes 0.0, and missing strings or sample become null. Returns null when no row matches.
     */
    public final MotionState loadState(String hash) throws JsonParseException, JSONException {
        PersistentStateStore store = this.store;
        List<ResultInfo> stateRecords;
        synchronized (store) {
            Cursor cursor;
            try {
                DatabaseHelper2 session = store.helper.acquire();
                if (session != null) {
                    String sql = String.format("SELECT * FROM %s WHERE %s=\"" + hash + "\";",
                        PersistentStateStore.tableName(4), "state_order");
                    // String.format never returns null, so this check always passes when a session
                    // was acquired.
                    if (sql != null) {
                        SQLiteDatabase db = session.database;
                        cursor = db != null ? db.rawQuery(sql, null) : null;
                        store.helper.release();
                    } else {
                        cursor = null;
                    }
                } else {
                    cursor = null;
                }
            } catch (Throwable ex) {
                store.helper.reportError(ex);
                cursor = null;
            }
            stateRecords = store.readRows(4, cursor);
        }
        if (stateRecords == null || stateRecords.isEmpty()) {
            return null;
        }
        JSONObject json = stateRecords.get(0).options;
        String sessionId;
        double speed;
        String type;
        ReportRecord record;
        try {
            if (!json.isNull(EncryptedKeys.SESSION_ID)) {
                sessionId = json.getString(EncryptedKeys.SESSION_ID);
            } else {
                sessionId = null;
            }
            if (!json.isNull(EncryptedKeys.SPEED)) {
                speed = json.getDouble(EncryptedKeys.SPEED);
            } else {
                speed = 0.0d;
            }
            if (!json.isNull(EncryptedKeys.TYPE)) {
                type = json.getString(EncryptedKeys.TYPE);
            } else {
                type = null;
            }
            if (!json.isNull(EncryptedKeys.SAMPLE)) {
                record = new ReportRecord();
                record.fromJson(json.getJSONObject(EncryptedKeys.SAMPLE));
            } else {
                record = null;
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
        // With a stored session id the zone is rebuilt from the matching table-1 row's settings
        // JSON. If that row is gone the state is still returned with a null zone.
        if (sessionId != null) {
            ResultInfo sessionRecord = this.store.findRecord(1, sessionId);
            Handle zone = sessionRecord != null ? ReportPayload2.parseReport(sessionRecord.settings.toString()) : null;
            MotionState.MotionStateBuilder builder = new MotionState.MotionStateBuilder();
            builder.type = type;
            builder.speed = speed;
            builder.zone = zone;
            builder.sample = record != null ? record.toModel() : null;
            return new MotionState(builder);
        }
        // Without a session id the builder's zone is left at its default and the state is built
        // from type, speed and sample only.
        MotionState.MotionStateBuilder builder = new MotionState.MotionStateBuilder();
        builder.type = type;
        builder.speed = speed;
        builder.sample = record != null ? record.toModel() : null;
        return new MotionState(builder);
    }

    /**
     * Returns the first row of the fingerprints table whose column number 4 equals 1, parsed from
     * its settings JSON. Null when there is no such row; if parsing fails the flag-4 rows are
     * cleared and null returned.
     */
    @Override
    public Handle getHandle() {
        PersistentStateStore store = this.store;
        List<ResultInfo> records;
        synchronized (store) {
            Cursor cursor;
            try {
                DatabaseHelper2 session = store.helper.acquire();
                if (session != null) {
                    cursor = session.rawQuery(String.format("SELECT * FROM fingerprints WHERE %s=1;", store.columnName(4)));
                    store.helper.release();
                } else {
                    cursor = null;
                }
            } catch (Throwable ex) {
                store.helper.reportError(ex);
                cursor = null;
            }
            records = store.readRows(1, cursor);
        }
        if (records == null || records.isEmpty()) {
            return null;
        }
        try {
            return ReportPayload2.parseReport(records.get(0).settings.toString());
        } catch (JSONException | JsonParseException ex) {
            this.store.clearFlag(4);
        }
        return null;
    }

    /**
     * Clears the same flag-4 rows that setHandle replaces and getHandle falls back to clearing.
     */
    @Override
    public void close() {
        this.store.clearFlag(4);
    }

    /**
     * Builds the same settings JSON that toRecord does and sets count to 4, making it equal to
     * inserting toRecord(handle, 4). Here a JSON failure is swallowed, so nothing is stored. The
     * existing flag-4 rows are cleared before anything is built.
     */
    @Override
    public void setHandle(Handle handle) {
        this.store.clearFlag(4);
        LocationSnapshot2 accelerationInfo = handle.networkInfo;
        LocationList networkRecord = accelerationInfo != null ? new LocationList(accelerationInfo) : null;
        StatusInfo altitudeInfo = handle.deviceInfo;
        SessionPayload deviceRecord = altitudeInfo != null ? new SessionPayload(altitudeInfo) : null;
        EventBatch2 locationInfo = handle.locationInfo;
        EventBatch3 locationRecord = locationInfo != null ? new EventBatch3(locationInfo) : null;
        TimedCollection sensorInfo = handle.sensorInfo;
        WifiScanBatch sensorRecord = sensorInfo != null ? new WifiScanBatch(sensorInfo) : null;
        SlotKey timestampInfo = handle.wifiInfo;
        LocationData timestampRecord = timestampInfo != null ? new LocationData(timestampInfo) : null;
        Limits buildInfo = handle.buildInfo;
        ActivityRecord buildRecord = buildInfo != null ? new ActivityRecord(buildInfo) : null;
        long startTimestamp = handle.startTime;
        long endTimestamp = handle.endTime;
        String sessionId = handle.sessionId;
        try {
            ResultInfo.Builder builder = new ResultInfo.Builder();
            builder.name = sessionId;
            builder.typeCode = 1;
            builder.count = 4;
            try {
                JSONObject json = new JSONObject();
                if (networkRecord != null) {
                    json.put(Labels3.tagA, networkRecord.toJson());
                }
                if (deviceRecord != null) {
                    json.put(Labels3.tagB, deviceRecord.toJson());
                }
                if (locationRecord != null) {
                    json.put(Labels3.tagC, locationRecord.toJson());
                }
                if (sensorRecord != null) {
                    json.put(Labels3.tagD, sensorRecord.toJson());
                }
                if (timestampRecord != null) {
                    json.put(Labels3.tagE, timestampRecord.toJson());
                }
                if (buildRecord != null) {
                    json.put(Labels3.tagF, buildRecord.toJson());
                }
                json.put(Labels3.tagG, startTimestamp);
                json.put(Labels3.tagH, endTimestamp);
                json.put(Labels3.tagI, (Object) sessionId);
                builder.settings = json;
            } catch (JSONException ex) {
                throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
            }
            insertRecord(new ResultInfo(builder));
        } catch (JsonParseException ex2) {
        }
    }

    /**
     * Writes one record under the store lock and reports the outcome to checkLimit for its type
     * code. The store is emptied first when near capacity. Type 1 goes through upsertFingerprint;
     * every other type is inserted into the table for its code.
     */
    public final void insertRecord(ResultInfo record) {
        PersistentStateStore store = this.store;
        synchronized (store) {
            if (store.isNearCapacity()) {
                store.clearAll();
            }
            int typeCode = record.typeCode;
            boolean saved = true;
            if (typeCode != 1) {
                DatabaseHelper2 session = store.helper.acquire();
                if (session != null) {
                    try {
                        ContentValues values = store.toValues(record);
                        long rowId = session.insertRow(PersistentStateStore.tableName(record.typeCode), values);
                        store.helper.release();
                        // A row id of 0 or less counts as a failed write; SQLiteDatabase.insert
                        // returns -1 on failure.
                        if (rowId <= 0L) {
                            saved = false;
                        }
                    } catch (Throwable ex) {
                        store.helper.reportError(ex);
                        saved = false;
                    }
                } else {
                    saved = false;
                }
            } else {
                // Type-1 records take the upsert path, so a fingerprint row may update an existing
                // one instead of adding a row.
                DatabaseHelper2 session = store.helper.acquire();
                if (session != null) {
                    try {
                        long rowId = store.upsertFingerprint(session, record);
                        store.helper.release();
                        if (rowId <= 0L) {
                            saved = false;
                        }
                    } catch (Throwable ex) {
                        store.helper.reportError(ex);
                        saved = false;
                    }
                } else {
                    saved = false;
                }
            }
            // Runs for both paths, so a failed write still reaches checkLimit with saved false.
            store.checkLimit(saved, record.typeCode);
        }
    }

    /**
     * Converts a Handle into a table-1 ResultInfo. Each sub-record is nested under its own tag
     * only when present; start, end and session id are always written. flag becomes the record's
     * count, the tag that clearFlag uses (1 for config payloads, 2 and 3 for motion-state zones).
     * Throws JsonParseException when the JSON cannot be built.
     */
    public final ResultInfo toRecord(Handle handle, int flag) throws JsonParseException {
        LocationList networkRecord;
        SessionPayload deviceRecord;
        EventBatch3 locationRecord;
        WifiScanBatch sensorRecord;
        LocationData timestampRecord;
        ActivityRecord buildRecord;
        LocationSnapshot2 accelerationInfo = handle.networkInfo;
        if (accelerationInfo != null) {
            networkRecord = new LocationList(accelerationInfo);
        } else {
            networkRecord = null;
        }
        StatusInfo altitudeInfo = handle.deviceInfo;
        if (altitudeInfo != null) {
            deviceRecord = new SessionPayload(altitudeInfo);
        } else {
            deviceRecord = null;
        }
        EventBatch2 locationInfo = handle.locationInfo;
        if (locationInfo != null) {
            locationRecord = new EventBatch3(locationInfo);
        } else {
            locationRecord = null;
        }
        TimedCollection sensorInfo = handle.sensorInfo;
        if (sensorInfo != null) {
            sensorRecord = new WifiScanBatch(sensorInfo);
        } else {
            sensorRecord = null;
        }
        SlotKey timestampInfo = handle.wifiInfo;
        if (timestampInfo != null) {
            timestampRecord = new LocationData(timestampInfo);
        } else {
            timestampRecord = null;
        }
        Limits buildInfo = handle.buildInfo;
        if (buildInfo != null) {
            buildRecord = new ActivityRecord(buildInfo);
        } else {
            buildRecord = null;
        }
        long startTimestamp = handle.startTime;
        long endTimestamp = handle.endTime;
        String sessionId = handle.sessionId;
        ResultInfo.Builder builder = new ResultInfo.Builder();
        // The session id is both the row name and a JSON field. loadState and addRecords later
        // refer to the row through it.
        builder.name = sessionId;
        builder.typeCode = 1;
        try {
            JSONObject json = new JSONObject();
            if (networkRecord != null) {
                json.put(Labels3.tagA, networkRecord.toJson());
            }
            if (deviceRecord != null) {
                json.put(Labels3.tagB, deviceRecord.toJson());
            }
            if (locationRecord != null) {
                json.put(Labels3.tagC, locationRecord.toJson());
            }
            if (sensorRecord != null) {
                json.put(Labels3.tagD, sensorRecord.toJson());
            }
            if (timestampRecord != null) {
                json.put(Labels3.tagE, timestampRecord.toJson());
            }
            if (buildRecord != null) {
                json.put(Labels3.tagF, buildRecord.toJson());
            }
            json.put(Labels3.tagG, startTimestamp);
            json.put(Labels3.tagH, endTimestamp);
            json.put(Labels3.tagI, (Object) sessionId);
            builder.settings = json;
            builder.count = flag;
            return new ResultInfo(builder);
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    /**
     * Holds the four dependencies the constructor needs. The static getters exist so the
     * constructor can read them without touching the fields directly. Setters chain, and build
     * passes the builder to the constructor.
     */
    public static class Builder {
        public Clock clock;
        public EventLogger logger;
        public Context context;
        public KeyValueStore settings;

        /**
         * Always returns null; the constructor calls it and discards the value.
         */
        public static Object getOptionalDependency(Builder builder) {
            return null;
        }

        public static EventLogger getLogger(Builder builder) {
            return builder.logger;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLogger(EventLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        /**
         * The fields are used as set, with no defaults or checks; a null context reaches both the
         * database helper and the state store.
         */
        public PredictionStore build() {
            return new PredictionStore(this);
        }
    }
}
