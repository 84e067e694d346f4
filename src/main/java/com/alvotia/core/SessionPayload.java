/*
 * JSON-serializable session snapshot holding a location sample, a timestamp, device sensor info
 * and two flags. It is filled either from a StatusInfo, copying location and timestamp only when a
 * profile exists, or from JSON through fromJson. toJson writes the same keys back. Both directions
 * wrap any JSONException in a JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionPayload implements SerializableMarker {
   public LocationSample location;
   public long timestamp;
   public DeviceInfoJson sensors;
   public boolean enabled;
   public Boolean trusted;

   public SessionPayload() {
   }

   /**
    * Without a profile, location stays null and timestamp stays 0; sensors stay null when the
    * status has no detail.
    */
   public SessionPayload(StatusInfo status) {
      Profile profile = status.getState();
      if (profile != null) {
         this.location = new LocationSample(profile);
         this.timestamp = profile.getTimestamp();
      }

      if (status.getDetail() != null) {
         this.sensors = new DeviceInfoJson(status.getDetail());
      }

      this.enabled = status.isEnabled();
      this.trusted = status.getFlag();
   }

   public JSONObject toJson() throws JsonParseException {
      try {
         JSONObject object = new JSONObject();
         if (this.location != null) {
            object.put(StringConstantsSet.LOCATION_KEY, this.location.toJson());
         }

         // Timestamp and enabled are always written, even when they are 0 or false.
         object.put(StringConstantsSet.TIMESTAMP_KEY, this.timestamp);
         if (this.sensors != null) {
            object.put(StringConstantsSet.SENSORS_KEY, this.sensors.toJson());
         }

         object.put(StringConstantsSet.ENABLED_KEY, this.enabled);
         // trusted is a Boolean, and org.json's put removes the key for a null value, so an
         // unknown trust state is simply absent from the output.
         object.put(StringConstantsSet.TRUSTED_KEY, this.trusted);
         return object;
      } catch (JSONException e) {
         throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
      }
   }

   /**
    * Merges into this object: keys that are missing or JSON null leave the current field values
    * untouched.
    */
   public void fromJson(JSONObject object) throws JsonParseException {
      try {
         if (!object.isNull(StringConstantsSet.LOCATION_KEY)) {
            // A fresh nested object is created before parsing, replacing any previous sample.
            this.location = new LocationSample();
            this.location.fromJson(object.getJSONObject(StringConstantsSet.LOCATION_KEY));
         }

         if (!object.isNull(StringConstantsSet.TIMESTAMP_KEY)) {
            this.timestamp = object.getLong(StringConstantsSet.TIMESTAMP_KEY);
         }

         if (!object.isNull(StringConstantsSet.SENSORS_KEY)) {
            this.sensors = new DeviceInfoJson();
            this.sensors.fromJson(object.getJSONObject(StringConstantsSet.SENSORS_KEY));
         }

         if (!object.isNull(StringConstantsSet.ENABLED_KEY)) {
            this.enabled = object.getBoolean(StringConstantsSet.ENABLED_KEY);
         }

         if (!object.isNull(StringConstantsSet.TRUSTED_KEY)) {
            this.trusted = object.getBoolean(StringConstantsSet.TRUSTED_KEY);
         }
      } catch (JSONException e) {
         throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
      }
   }
}
