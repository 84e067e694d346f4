package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wire form of one cell reading. The radio type is kept as a name string here, while
 * CellSignalSnapshot keeps it as an int code.
 */
public class CellSignalJson implements SerializableMarker
{
    public String radioType;
    public int cellId;
    public int areaCode;
    public int signalDbm;
    public int mobileCountryCode;
    public int mobileNetworkCode;

    /**
     * A key that is absent or JSON null leaves its field unchanged: null for radioType and 0 for
     * the ints on a fresh instance. A value of the wrong type raises JSONException, which is
     * rethrown as JsonParseException.
     */
    public void fromJson(JSONObject json) throws JsonParseException
    {
        try
        {
            if (!json.isNull(CellSignalKeys.prefixKey))
            {
                this.radioType = json.getString(CellSignalKeys.prefixKey); 
            }
            
            if (!json.isNull(CellSignalKeys.suffixKey))
            {
                this.cellId = json.getInt(CellSignalKeys.suffixKey);
            }

            if (!json.isNull(CellSignalKeys.separatorKey))
            {
                this.areaCode = json.getInt(CellSignalKeys.separatorKey);
            }

            if (!json.isNull(CellSignalKeys.versionKey))
            {
                this.signalDbm = json.getInt(CellSignalKeys.versionKey);
            }

            if (!json.isNull(CellSignalKeys.nameKey))
            {
                this.mobileCountryCode = json.getInt(CellSignalKeys.nameKey);
            }

            if (!json.isNull(CellSignalKeys.valueKey))
            {
                this.mobileNetworkCode = json.getInt(CellSignalKeys.valueKey);
            }
        }
        catch (final JSONException e)
        {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException
    {
        try
        {
            final JSONObject json = new JSONObject();

            // org.json drops a key whose value is null, so a null radioType is left out and reads
            // back as null in fromJson.
            json.put(CellSignalKeys.prefixKey, this.radioType);
            json.put(CellSignalKeys.suffixKey, this.cellId);
            json.put(CellSignalKeys.separatorKey, this.areaCode);
            json.put(CellSignalKeys.versionKey, this.signalDbm);
            json.put(CellSignalKeys.nameKey, this.mobileCountryCode);
            json.put(CellSignalKeys.valueKey, this.mobileNetworkCode);

            return json;
        }
        catch (final JSONException e)
        {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public CellSignalJson(CellSignalSnapshot signalSnapshot)
    {
        // Codes 1, 2 and 3 are the ones CellSignalSnapshot's GSM, LTE and WCDMA constructors set.
        // Any other code, such as 0 from the no-arg snapshot, leaves radioType null.
        switch (signalSnapshot.getRadioType())
        {
        case 1:
            this.radioType = RadioTypeNames.gsm;
            break;
        case 2:
            this.radioType = RadioTypeNames.lte;
            break;
        case 3:
            this.radioType = RadioTypeNames.wcdma;
            break;
        default:
            break;
        }

        this.cellId = signalSnapshot.getCellId();
        this.areaCode = signalSnapshot.getAreaCode();
        this.signalDbm = signalSnapshot.getSignalDbm();
        this.mobileCountryCode = signalSnapshot.getMobileCountryCode();
        this.mobileNetworkCode = signalSnapshot.getMobileNetworkCode();
    }

    public CellSignalJson()
    {
    }
}
