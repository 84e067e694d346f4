/*
 * Holds an account's name and tag list and converts them to and from a JSONObject, wrapping any
 * JSONException in JsonParseException.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload implements SerializableMarker {

	public String name;
	public List<String> tags;

	public JsonPayload() {
	}

	@SuppressWarnings("WeakerAccess")
	public JsonPayload(Account account) {
		this();
		name = account.getName();
		tags = account.getTags();
	}

	public JSONObject toJson() throws JsonParseException {
		try {
			JSONObject json = new JSONObject();
			json.put(CommonStrings.firstKey, name);
			// Null tags omit the array key entirely, and null entries in the list are skipped, so
			// the list ["a", null] is written as ["a"].
			if (tags != null) {
				JSONArray array = new JSONArray();
				for (String tag : tags) {
					if (tag != null) {
						array.put(tag);
					}
				}
				json.put(CommonStrings.secondKey, array);
			}
			return json;
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}

	public void fromJson(JSONObject json) throws JsonParseException {
		try {

			if (!json.isNull(CommonStrings.firstKey)) {
				name = json.getString(CommonStrings.firstKey);
			}
			// A non-null value under this key replaces tags with a new list, which stays empty if
			// the value is not an array. A missing or null key leaves the existing tags untouched,
			// and the same holds for name.
			if (!json.isNull(CommonStrings.secondKey)) {
				tags = new ArrayList<>();
				JSONArray array = json.optJSONArray(CommonStrings.secondKey);
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						tags.add(array.getString(i));
					}
				}
			}
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}
}
