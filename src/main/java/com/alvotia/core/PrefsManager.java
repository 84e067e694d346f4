/*
 * Keeps named groups of key/value settings, each serialized into one string entry of a single
 * SharedPreferences file. openPrefs returns a cached PrefsEditor per name, building it on first
 * use by migrating a legacy standalone prefs XML file, by decoding the stored string (plain or
 * encrypted envelope), or empty. PrefsEditor holds values in a ConcurrentHashMap; commit
 * serializes them with PrefsSerializer, wraps them in an envelope and writes through commitEditor.
 * The constructors set CoreUtils.appContext, which openPrefs reads for migration.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PrefsManager {

    /**
     * Lazily created singleton; commitEditor also reads it to choose between apply and commit.
     */
    public static PrefsManager instance;

    /**
     * One editor per group name, so every caller of openPrefs for a name shares the same in-memory
     * values.
     */
    public ConcurrentHashMap<String, PrefsEditor> cache = new ConcurrentHashMap();

    /**
     * Name of the SharedPreferences file holding every group; the first constructor takes it from
     * SdkUtils.getPrefsName().
     */
    public final String installationId;
    public SharedPreferences prefs;
    /**
     * Starts true; commitEditor consults it, when apply is unsupported, to decide whether to
     * commit synchronously.
     */
    public final AtomicBoolean enabled;

    static {
        CoreUtils.buildTag(PrefsManager.class);
    }

    public PrefsManager(Context appContext) {
        CoreUtils.setApplicationContext(appContext);
        this.installationId = SdkUtils.getPrefsName();
        this.prefs = appContext.getSharedPreferences(this.installationId, Context.MODE_PRIVATE);
        this.enabled = new AtomicBoolean(true);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the Context argument is ignored
     * once the instance exists.
     */
    public static synchronized PrefsManager getInstance(Context appContext) {
        if (instance == null) {
            instance = new PrefsManager(appContext);
        }
        return instance;
    }

    /**
     * Returns null for a null name and, as traced below, when a stored group cannot be turned into
     * a map.
     */
    public PrefsEditor openPrefs(String prefsName) {
        if (prefsName == null) {
            return null;
        }
        PrefsEditor editor = cache.get(prefsName);
        if (editor == null) {
            String serializedPrefs = prefs.getString(prefsName, null);

            // No stored group: look for a legacy XML file of the same name in the app's
            // shared_prefs directory before creating an empty group.
            if (serializedPrefs == null) {
                String packageName = CoreUtils.appContext.getPackageName();
                String filePath = String.format("/data/data/%s/shared_prefs/%s.xml", packageName, prefsName);
                File oldFile = new File(filePath);
                if (oldFile.exists()) {
                    SharedPreferences sharedPref = CoreUtils.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    // ConcurrentHashMap rejects null keys and values, hence the null filter while
                    // copying legacy entries.
                    ConcurrentHashMap attributes = new ConcurrentHashMap();
                    Iterator<? extends Map.Entry<String, ?>> it = sharedPref.getAll().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, ?> pairs = it.next();
                        String key = pairs.getKey();
                        Object value = pairs.getValue();
                        if (key != null && value != null) {
                            attributes.put(key, value);
                        }
                    }
                    // Migrated values are cached and committed with fromDisk set, so commit writes
                    // them in the encrypted envelope form, or as the bare serialization if
                    // encryption fails.
                    PrefsEditor oldPrefEditor = new PrefsEditor(prefsName, prefs.edit(), attributes, true);
                    oldPrefEditor.fromDisk = true;
                    cache.put(prefsName, oldPrefEditor);
                    boolean success = oldPrefEditor.commit();
                    // The legacy file is cleared and deleted only after a successful commit, so a
                    // failed commit leaves it in place; the editor is returned either way.
                    if (success) {
                        commitEditor(sharedPref.edit().clear());
                        deletePrefsFile(prefsName, CoreUtils.appContext.getPackageName());
                    }
                    return oldPrefEditor;
                }
                // Nothing is written for a new empty group until commit is called on it.
                editor = new PrefsEditor(prefsName, prefs.edit(), true);
                cache.put(prefsName, editor);
                return editor;
            } else {
                try {
                    // A stored group is either an envelope with encoding_type and object keys or a
                    // bare serialized map; type 0 holds the plain serialization, type 1 an
                    // encrypted one, and any other type leaves the envelope map itself as the
                    // values.
                    ConcurrentHashMap attributes = PrefsSerializer.deserialize(serializedPrefs);
                    if (attributes != null) {
                        String encodingType = (String) attributes.get("encoding_type");
                        String object = (String) attributes.get("object");
                        if (encodingType != null && object != null) {
                            int encodingTypeInt = Integer.parseInt(encodingType);
                            if (encodingTypeInt == PrefsSerializer.ENCODING_PLAIN) {
                                attributes = PrefsSerializer.deserialize(object);
                            } else if (encodingTypeInt == 1) {
                                // Encoding type 1 marks encrypted content.
                                try {
                                    String decryptedObject = CryptoUtil.decrypt(object);
                                    attributes = PrefsSerializer.deserialize(decryptedObject);
                                } catch (GeneralSecurityException e) {
                                    attributes = null;
                                }
                            }
                        }
                        if (attributes != null) {
                            editor = new PrefsEditor(prefsName, prefs.edit(), attributes, true);
                            cache.put(prefsName, editor);
                        }
                    }
                } catch (Throwable t) {
                    // Any decoding failure discards the stored group; IllegalArgumentException,
                    // which covers NumberFormatException from parseInt and malformed URL escapes,
                    // propagates to the caller, while other failures make openPrefs return null.
                    commitEditor(prefs.edit().remove(prefsName));
                    if (t instanceof IllegalArgumentException) {
                        throw t;
                    }
                }
            }
        } else {
            // On a cache hit, a leftover legacy file for this name is deleted each time.
            String packageName = CoreUtils.appContext.getPackageName();
            deletePrefsFile(prefsName, packageName);
        }
        return editor;
    }

    /**
     * Deletes the legacy per-name prefs file if present; the result of delete is ignored.
     */
    public static void deletePrefsFile(String prefName, String packageName) {
        String filePath = String.format("/data/data/%s/shared_prefs/%s.xml", packageName, prefName);
        File oldFile = new File(filePath);
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * Returns true after apply without knowing whether the asynchronous write succeeds; a real
     * commit result comes back only when apply is unsupported and the singleton is missing or
     * disabled. When apply is unsupported but the singleton exists and is enabled, apply is still
     * used.
     */
    public static boolean commitEditor(SharedPreferences.Editor editor) {
        if (ApiLevels.supportsApply()) {
            editor.apply();
            return true;
        }

        PrefsManager instance = PrefsManager.instance;
        if (instance == null || !instance.enabled.get()) {
            return editor.commit();
        }
        editor.apply();
        return true;
    }

    /**
     * Same as the first constructor but with an explicit SharedPreferences file name.
     */
    public PrefsManager(Context appContext, String installationId) {
        CoreUtils.setApplicationContext(appContext);
        this.installationId = installationId;
        this.prefs = appContext.getSharedPreferences(this.installationId, Context.MODE_PRIVATE);
        this.enabled = new AtomicBoolean(true);
    }

    /**
     * Rewrites every stored group in the encrypted envelope form, decoding each entry as openPrefs
     * does; a group whose decryption fails is skipped and left unchanged. Cached editors are not
     * updated, and each key is written separately.
     */
    public void reencodeAll() {
        Map<String, ?> allValues = prefs.getAll();
        Set<String> keys = allValues.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String serializedPrefs = prefs.getString(key, null);
            if (serializedPrefs != null) {
                ConcurrentHashMap attributes = PrefsSerializer.deserialize(serializedPrefs);
                if (attributes != null) {
                    String encodingType = (String) attributes.get("encoding_type");
                    String object = (String) attributes.get("object");
                    if (encodingType != null && object != null) {
                        int encodingTypeInt = Integer.parseInt(encodingType);
                        if (encodingTypeInt == PrefsSerializer.ENCODING_PLAIN) {
                            attributes = PrefsSerializer.deserialize(object);
                        } else if (encodingTypeInt == 1) {
                            try {
                                attributes = PrefsSerializer.deserialize(CryptoUtil.decrypt(object));
                            } catch (GeneralSecurityException e) {
                                continue;
                            }
                        }
                    }
                }
                SharedPreferences.Editor editor = prefs.edit();

                // If encryption fails, the plain serialization is written without an envelope,
                // which openPrefs reads back as a bare map.
                String objectBytesC = PrefsSerializer.serialize(attributes);
                ConcurrentHashMap<String, Object> attributesC = new ConcurrentHashMap<String, Object>();
                if (objectBytesC != null) {
                    try {
                        String objectSecure = CryptoUtil.encryptSecure(objectBytesC);
                        attributesC.put("encoding_type", 1);
                        attributesC.put("object", objectSecure);
                        objectBytesC = PrefsSerializer.serialize(attributesC);
                    } catch (GeneralSecurityException e) {
                        // Do nothing, will use objectBytesC instead.
                    }
                }

                if (objectBytesC != null) {
                    editor.putString(key, objectBytesC);
                    commitEditor(editor);
                }
            }
        }
    }

    /**
     * Dropping the cached editor first makes the next openPrefs for this key read storage, which
     * no longer holds the entry.
     */
    public void removePrefs(String key) {
        cache.remove(key);
        commitEditor(prefs.edit().remove(key));
    }

    /**
     * Text format for a map: each entry becomes key:value; with the key URL-encoded, String values
     * URL-encoded inside double quotes and other values written via toString. URL-encoding escapes
     * ':', ';', '"' and ',' inside strings, so splitting on them stays unambiguous.
     */
    public static class PrefsSerializer {

        public static final int ENCODING_PLAIN;

        static {
            ENCODING_PLAIN = 0;
            CoreUtils.buildTag(PrefsSerializer.class);
        }

        /**
         * Example: {n=3L, s="a b"} serializes to n:3;s:"a+b"; with entry order following map
         * iteration. Returns null only if UTF-8 is unsupported.
         */
        public static String serialize(ConcurrentHashMap<String, Object> attributes) {
            StringBuilder sb = new StringBuilder();

            for (ConcurrentHashMap.Entry<String, Object> pair : attributes.entrySet()) {
                Object value = pair.getValue();
                try {
                    sb.append(URLEncoder.encode(pair.getKey(), "UTF-8")).append(":");

                    if (value != null && value instanceof String) {
                        sb.append('"').append(URLEncoder.encode(value.toString(), "UTF-8")).append('"');
                    } else {
                        sb.append(value);
                    }

                    sb.append(";");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            return sb.toString();
        }

        /**
         * Splits on ';' and ':' and keeps only pairs with exactly two parts, so empty trailing
         * pieces are dropped. Every value comes back as a String: n:3 yields "3", and s:"a+b" has
         * its quotes stripped and decodes to "a b", which is why the editor getters parse Strings.
         */
        public static ConcurrentHashMap<String, Object> deserialize(String serializedObject) {
            ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<String, Object>();

            String[] keyValuePairs = serializedObject.split(";");
            for (String keyValuePairStr : keyValuePairs) {
                String[] keyValuePair = keyValuePairStr.split(":");
                try {
                    if (keyValuePair.length == 2) {

                        if (keyValuePair[1].length() < 2 || keyValuePair[1].charAt(0) != '"') {
                            attributes.put(
                                URLDecoder.decode(keyValuePair[0], "UTF-8"),
                                URLDecoder.decode(keyValuePair[1], "UTF-8"));

                        } else {
                            attributes.put(
                                URLDecoder.decode(keyValuePair[0], "UTF-8"),
                                URLDecoder.decode(keyValuePair[1].substring(
                                    1, keyValuePair[1].length() - 1), "UTF-8"));
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            return attributes;
        }
    }

    /**
     * In-memory view of one group: name is its entry key in the shared file, editor is reused for
     * every write of the group, and fromDisk selects the encrypted envelope on commit. Values put
     * in this session keep their Java types until a reload, after which deserialize has made them
     * Strings.
     */
    public static class PrefsEditor {
        public final String name;
        public final SharedPreferences.Editor editor;
        public final ConcurrentHashMap<String, Object> values;
        public boolean fromDisk;

        public PrefsEditor(String name, SharedPreferences.Editor editor, boolean fromDisk) {
            this.name = name;
            this.editor = editor;
            this.values = new ConcurrentHashMap<String, Object>();
            this.fromDisk = fromDisk;
        }

        public PrefsEditor(String name, SharedPreferences.Editor editor, ConcurrentHashMap<String, Object> values, boolean fromDisk) {
            this.name = name;
            this.editor = editor;
            this.values = values;
            this.fromDisk = fromDisk;
        }

        /**
         * Empties the in-memory values and removes the stored entry; this editor stays cached by
         * the manager, now empty.
         */
        public boolean clearAll() {
            values.clear();
            if (editor != null) {
                editor.remove(name);
                return commitEditor(editor);
            } else {
                return false;
            }
        }

        /**
         * With fromDisk the serialized values are encrypted into a type-1 envelope, falling back
         * to the bare serialization if encryption fails; otherwise they go into a type-0 envelope.
         * Every editor openPrefs creates has fromDisk true. Returns false when serialization fails
         * or commitEditor reports failure.
         */
        public boolean commit() {
            String objectBytes = PrefsSerializer.serialize(values);
            ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<String, Object>();

            if (objectBytes != null) {
                if (fromDisk) {
                    try {
                        String objectSecure = CryptoUtil.encryptSecure(objectBytes);
                        attributes.put("encoding_type", 1);
                        attributes.put("object", objectSecure);
                        objectBytes = PrefsSerializer.serialize(attributes);
                    } catch (GeneralSecurityException e) {
                        // Do nothing, will use objectBytes instead.
                    }
                } else {
                    attributes.put("encoding_type", PrefsSerializer.ENCODING_PLAIN);
                    attributes.put("object", objectBytes);
                    objectBytes = PrefsSerializer.serialize(attributes);
                }
            }

            if (objectBytes != null) {
                editor.putString(name, objectBytes);
                return commitEditor(editor);
            }

            return false;
        }

        /**
         * Null keys or values are ignored because ConcurrentHashMap would throw
         * NullPointerException on them.
         */
        public PrefsEditor putString(String key, String value) {
            if (key != null && value != null) {
                values.put(key, value);
            }
            return this;
        }

        public PrefsEditor putLong(String key, long value) {
            if (key != null) {
                values.put(key, value);
            }
            return this;
        }

        public PrefsEditor putBoolean(String key, boolean value) {
            if (key != null) {
                values.put(key, value);
            }
            return this;
        }

        /**
         * No null check here, so a null key throws NullPointerException from the map.
         */
        public PrefsEditor putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        /**
         * Stores the set as one String such as {"x+y",null,} with quoted URL-encoded entries and a
         * trailing comma, which getStringSet and getQueue parse back. Entries that cannot be
         * encoded are skipped, and a null set throws NullPointerException.
         */
        public PrefsEditor putStringSet(String key, Set<String> value) {
            StringBuilder serializedSet = new StringBuilder();
            serializedSet.append("{");

            for (String string : value) {
                try {
                    if (string == null) {
                        serializedSet.append((String)null).append(",");
                    } else {
                        serializedSet.append('"').append(URLEncoder.encode(
                            string, "UTF-8")).append('"').append(",");
                    }
                } catch (UnsupportedEncodingException e) {
                    // Entries that cannot be encoded are skipped.
                }
            }

            serializedSet.append("}");
            values.put(key, serializedSet.toString());
            return this;
        }

        public PrefsEditor remove2(String key) {
            if (key != null) {
                values.remove(key);
            }
            return this;
        }

        // The names the migration tasks use (SharedPreferences.Editor style): remove = remove2,
        // contains = containsKey, apply = commit without its result.
        public PrefsEditor remove(String key) {
            return remove2(key);
        }

        public boolean contains(String key) {
            return containsKey(key);
        }

        public void apply() {
            commit();
        }

        public boolean containsKey(String key) {
            if (values != null && values.containsKey(key)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Casts without checking, so a key holding a Long or Boolean put in this session throws
         * ClassCastException.
         */
        public String getString(String key) {
            if (key == null) {
                return null;
            }
            return (String) values.get(key);
        }

        public String getString(String key, String def) {
            if (key != null) {
                Object value = values.get(key);
                if (value != null) {
                    return (String) value;
                }
            }
            return def;
        }

        /**
         * Missing keys read as 0 and Strings are parsed, so a non-numeric String throws
         * NumberFormatException; a value put with putInt is an Integer and fails the Long cast.
         */
        public long getLong(String key) {
            Object value = values.get(key);
            if (value == null) {
                return 0;
            } else if (value instanceof String) {
                return Long.parseLong((String) value);
            }
            return ((Long) value).longValue();
        }

        public long getLong(String key, long def) {
            if (key != null) {
                Object value = values.get(key);
                if (value != null) {
                    if (value instanceof String) {
                        return Long.parseLong((String) value);
                    }
                    return ((Long) value).longValue();
                }
            }
            return def;
        }

        /**
         * parseBoolean returns true only for "true" in any letter case; any other String reads as
         * false.
         */
        public boolean getBoolean(String key) {
            if (key == null) {
                return false;
            }

            Object value = values.get(key);
            if (value == null) {
                return false;
            } else if (value instanceof String) {
                return Boolean.parseBoolean((String) value);
            }
            return ((Boolean) value).booleanValue();
        }

        /**
         * Has no null-key check, so a null key reaches ConcurrentHashMap.get and throws
         * NullPointerException.
         */
        public boolean getBoolean(String key, boolean def) {
            Object value = values.get(key);
            if (value == null) {
                return def;
            } else if (value instanceof String) {
                return Boolean.parseBoolean((String) value);
            }
            return ((Boolean) value).booleanValue();
        }

        /**
         * Same rules as getLong, with Integer in place of Long.
         */
        public int getInt(String key) {
            Object value = values.get(key);
            if (value == null) {
                return 0;
            } else if (value instanceof String) {
                return Integer.parseInt((String) value);
            }
            return ((Integer) value).intValue();
        }

        public int getInt(String key, int def) {
            Object value = values.get(key);
            if (value == null) {
                return def;
            } else if (value instanceof String) {
                return Integer.parseInt((String) value);
            }
            return ((Integer) value).intValue();
        }

        /**
         * Non-String values return def. Example: {"x+y",} becomes "x+y", whose split drops the
         * trailing empty piece, and decodes to x y; {} gives an empty set, the literal null adds a
         * null entry and unquoted pieces are skipped. Returns null if UTF-8 decoding is
         * unsupported.
         */
        public Set<String> getStringSet(String key, Set<String> def) {
            Object value = values.get(key);
            if (value == null || !(value instanceof String)) {
                return def;
            }
            String serializedSet = (String) values.get(key);

            if (serializedSet == null) {
                return null;
            }

            Set<String> value2 = new HashSet<String>();

            if (serializedSet.startsWith("{") && serializedSet.endsWith("}") && serializedSet.length() != 2) {
                serializedSet = serializedSet.substring(1, serializedSet.length() - 1);
                String[] listOfStrings = serializedSet.split(",");
                for (String string : listOfStrings) {
                    try {

                        if (string.equals("null")) {
                            value2.add(null);
                        } else if (string.length() >= 2 && string.charAt(0) == '"' && string.charAt(string.length() - 1) == '"') {
                            value2.add(URLDecoder.decode(string.substring(1, string.length() - 1), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        return null;
                    }
                }
            }

            return value2;
        }

        /**
         * Parses the same format as getStringSet but into a LinkedList, keeping entry order and
         * duplicates as stored.
         */
        public Queue<String> getQueue(String key, Queue<String> def) {
            Object value = values.get(key);
            if (value == null || !(value instanceof String)) {
                return def;
            }
            String serializedSet = (String) values.get(key);

            if (serializedSet == null) {
                return null;
            }

            Queue<String> value2 = new LinkedList<String>();

            if (serializedSet.startsWith("{") && serializedSet.endsWith("}") && serializedSet.length() != 2) {
                serializedSet = serializedSet.substring(1, serializedSet.length() - 1);
                String[] listOfStrings = serializedSet.split(",");
                for (String string : listOfStrings) {
                    try {

                        if (string.equals("null")) {
                            value2.add(null);
                        } else if (string.length() >= 2 && string.charAt(0) == '"' && string.charAt(string.length() - 1) == '"') {
                            value2.add(URLDecoder.decode(string.substring(1, string.length() - 1), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        return null;
                    }
                }
            }

            return value2;
        }
    }
}
