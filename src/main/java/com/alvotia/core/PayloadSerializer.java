/*
 * Builds the byte payload for a list of sync events: a JSON object whose first key holds an array
 * with each event's extras as text. A second key with this serializer's extras map may follow. The
 * envelope is written by hand as bytes rather than through JSONObject, so each event's extras text
 * goes in unchanged. When requested, the result goes through CryptoUtil.sealBytes, and the
 * ByteChunk flag tells which form was produced: 1 for plain, 2 for sealed.
 */
package com.alvotia.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayloadSerializer implements Marker13 {
    static final String TAG = CoreUtils.buildTag(PayloadSerializer.class);

    /**
     * Extra properties written after the events array; when the map is empty, the second key is
     * left out.
     */
    public final Map<String, Serializable> extras = new HashMap<String, Serializable>();

    public ByteChunk buildPayload(List<SyncEvent> entries, boolean useCompression) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        String startEvents = "{\"" + ConstantsD.keyOne + "\":" + "[";
        outputStream.write(startEvents.getBytes());

        int flags = 1;
        final List<byte[]> eventsAsBytes = new ArrayList<byte[]>();

        for (SyncEvent entry : entries) {
            try {
                // Each event is converted before anything is written, so a failing event is
                // dropped without leaving a stray comma. For example, three events where the
                // second throws give an array of two.
                eventsAsBytes.add(entry.extras.toString().getBytes());
            } catch (Throwable error) {
                // events that cannot be read are skipped
            }
        }

        final int size = eventsAsBytes.size();
        for (int i = 0; i < size; i++) {
            byte[] bytes = eventsAsBytes.get(i);
            outputStream.write(bytes);
            // Separators go only between items, so one event gives [e] and no events give [].
            if (i != size - 1) {
                String commaSeparator = ", ";
                outputStream.write(commaSeparator.getBytes());
            }
        }

        String endEvents = "]";
        outputStream.write(endEvents.getBytes());

        if (!extras.isEmpty()) {
            String startExtras = ", \"" + ConstantsD.keyTwo + "\": ";
            outputStream.write(startExtras.getBytes());
            String extraJson = mapToJson(extras).toString();
            outputStream.write(extraJson.getBytes());
        }

        String endData = "}";
        outputStream.write(endData.getBytes());

        byte[] buffer = outputStream.toByteArray();

        try {
            if (useCompression) {
                buffer = CryptoUtil.sealBytes(buffer);
                // flags changes only after sealing succeeds, so on failure it stays 1, matching
                // the plain bytes restored in the catch.
                flags = 2;
            }
        } catch (Throwable error) {
            // fall back to the plain payload
            buffer = outputStream.toByteArray();
        }

        return new ByteChunk(buffer, flags);
    }

    /**
     * Recursively turns lists and sets into JSONArray and maps into JSONObject, dropping elements
     * that convert to null. Other values are returned unchanged for org.json to handle.
     */
    public final Object toJsonValue(Serializable value) {
        if (value instanceof List) {
            final List list = (List) value;
            final JSONArray array = new JSONArray();
            for (Object object : (List) list) {
                final Object item = toJsonValue((Serializable) object);

                if (item != null) {
                    array.put(item);
                }
            }
            return array;
        } else if (value instanceof Map) {
            return mapToJson((Map) value);
        } else if (value instanceof Set) {
            final Set set = (Set) value;
            final JSONArray array = new JSONArray();
            for (Object object : (Set) set) {
                final Object item = toJsonValue((Serializable) object);

                if (item != null) {
                    array.put(item);
                }
            }
            return array;
        } else {
            return value;
        }
    }

    public JSONObject mapToJson(Map<String, Serializable> extras) {
        final JSONObject object = new JSONObject();

        for (Map.Entry<String, Serializable> property : extras.entrySet()) {
            try {
                // putOpt does nothing when the key or value is null, so properties with null
                // values are missing from the output.
                object.putOpt(property.getKey(), toJsonValue(property.getValue()));
            } catch (JSONException error) {
                // properties that cannot be converted are skipped
            }
        }

        return object;
    }

}
