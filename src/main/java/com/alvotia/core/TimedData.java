package com.alvotia.core;

import org.json.JSONObject;

public class TimedData
{
    public long timestamp;
    public long duration;
    public JSONObject data;

    public TimedData(long timestamp, long duration, JSONObject data)
    {
        this.timestamp = timestamp;
        this.duration = duration;
        this.data = data;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public JSONObject getData()
    {
        return data;
    }

    /**
     * All three fields take part. data uses JSONObject.equals, which org.json does not override,
     * so two objects with the same content compare unequal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || TimedData.class != o.getClass()) return false;

        TimedData details = (TimedData) o;

        if (timestamp != details.timestamp) return false;
        if (duration != details.duration) return false;
        return data != null ? data.equals(details.data) : details.data == null;
    }

    /**
     * The fields are mutable. Keep an instance unchanged while it sits in a hash-based collection.
     */
    @Override
    public int hashCode()
    {
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
