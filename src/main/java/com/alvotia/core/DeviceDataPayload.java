package com.alvotia.core;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Event payload carrying a list of encrypted values and the causes of the error, if any, of the
 * operation that produced them.
 */
public class DeviceDataPayload extends LocationModel
{
    public final ListOrError data;

    public DeviceDataPayload(Builder builder)
    {
        super(builder);
        this.data = Builder.getProfile(builder);
    }

    @Override
    public String getEventName()
    {
        return StringConstants13.EVENT_DEVICE_DATA;
    }

    @Override
    public Map<String, Serializable> getProperties()
    {
        Map<String, Serializable> map = new HashMap<>();
        try
        {
            map.put(StringConstantsPair.encoded01,
                data.values != null ? new ArrayList<>(CryptoUtil.encryptAll(data.values)) : null);
        }
        catch (GeneralSecurityException e)
        {
        }

        map.put(StringConstantsPair.encoded02, AttributeMap.describeCauses(data.exception));

        return map;
    }

    /**
     * Builder for {@link DeviceDataPayload}.
     */
    public static class Builder extends BaseEventBuilder<Builder>
    {
        public ListOrError sink;

        public Object self()
        {
            return this;
        }

        public static ListOrError getProfile(Builder builder)
        {
            return builder.sink;
        }
    }
}
