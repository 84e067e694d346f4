package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileData implements SerializableMarker {

  public String key;
  public String title;
  public String kind;
  public String description;
  public ReportRecord geo;
  public SnapshotRecord device;

  public ProfileData() {
  }

  public void fromJson(JSONObject jsonObject) throws JsonParseException {
    try {
      String AL_DEB = ConstantsA.keyOne;
      if (!jsonObject.isNull(AL_DEB)) {
        this.key = jsonObject.getString(AL_DEB);
      }
      AL_DEB = ConstantsA.keyTwo;
      if (!jsonObject.isNull(AL_DEB)) {
        this.title = jsonObject.getString(AL_DEB);
      }
      AL_DEB = ConstantsA.keyThree;
      if (!jsonObject.isNull(AL_DEB)) {
        this.kind = jsonObject.getString(AL_DEB);
      }
      AL_DEB = ConstantsA.keyFour;
      if (!jsonObject.isNull(AL_DEB)) {
        this.description = jsonObject.getString(AL_DEB);
      }
      AL_DEB = ConstantsA.keyFive;
      if (!jsonObject.isNull(AL_DEB)) {
        this.geo = new ReportRecord();
        this.geo.fromJson(jsonObject.getJSONObject(AL_DEB));
      }
      AL_DEB = ConstantsA.keySix;
      if (!jsonObject.isNull(AL_DEB)) {
        this.device = new SnapshotRecord();
        this.device.fromJson(jsonObject.getJSONObject(AL_DEB));
      }
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  public ProfileData(DeviceProfile request) {
    this.key = request.getAppId();
    this.title = request.getToken();
    this.kind = request.getRegion();
    this.description = request.getLocale();

    DeviceEvent2 geoData = request.getKeyMaterial();
    if (geoData != null) {
      this.geo = new ReportRecord(geoData);
    }

    Snapshot2 deviceData = request.getServerInfo();
    if (deviceData != null) {
      this.device = new SnapshotRecord(deviceData);
    }
  }

  public JSONObject toJson() throws JsonParseException {
    try {
      JSONObject output = new JSONObject();
      output.put(ConstantsA.keyOne, key);
      output.put(ConstantsA.keyTwo, title);
      output.put(ConstantsA.keyThree, kind);
      output.put(ConstantsA.keyFour, description);
      if (geo != null) {
        output.put(ConstantsA.keyFive, geo.toJson());
      }
      if (device != null) {
        output.put(ConstantsA.keySix, device.toJson());
      }
      return output;
    } catch (JSONException e) {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }
}
