package com.alvotia.core;

import org.json.JSONObject;

/** A value that loads itself from its JSON form. */
public interface JsonDeserializable {

    void fromJson(JSONObject json) throws JsonParseException;
}
