/*
 * Converts a label, an optional count and a score between its fields and a JSONObject, and can be
 * filled from a MeasurementRecord2; JSON errors are rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultJsonModel implements SerializableMarker
{
  public String  label;
  public Integer count;
  public double  score;

  public ResultJsonModel()
  {
  }

  public ResultJsonModel(MeasurementRecord2 weight)
  {
    this.label = weight.getLabel();
    this.score = weight.getScore();
    this.count = weight.getCount();
  }

  /**
   * Only keys that are present and non-null overwrite fields, so a missing key keeps the earlier
   * value, such as a score of 0.0 on a new instance.
   */
  public void readJson(JSONObject json) throws JsonParseException
  {
    try
    {
      if (!json.isNull(ConfigKeys7.KEY_PRIMARY))
      {
        this.label = json.getString(ConfigKeys7.KEY_PRIMARY);
      }
      if (!json.isNull(ConfigKeys7.KEY_SECONDARY))
      {
        this.count = json.getInt(ConfigKeys7.KEY_SECONDARY);
      }
      if (!json.isNull(ConfigKeys7.KEY_TERTIARY))
      {
        this.score = json.getDouble(ConfigKeys7.KEY_TERTIARY);
      }
    }
    catch (JSONException e)
    {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  public JSONObject toJson() throws JsonParseException
  {
    try
    {
      JSONObject json = new JSONObject();
      // org.json's put removes the key for a null value, so a null label or count is left out
      // instead of written as null; a NaN or infinite score makes put throw.
      json.put(ConfigKeys7.KEY_PRIMARY, this.label);
      json.put(ConfigKeys7.KEY_SECONDARY, this.count);
      json.put(ConfigKeys7.KEY_TERTIARY, this.score);
      return json;
    }
    catch (JSONException e)
    {
      throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }
}
