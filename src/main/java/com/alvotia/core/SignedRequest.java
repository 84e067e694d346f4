/*
 * Holds the parts of an HTTP request: context, endpoint, session id, body bytes and headers. The
 * constructor stores the builder's URL as sessionId and its method as endpoint. A disabled
 * UpdatePolicyHolder is placed in clock.
 */
package com.alvotia.core;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

public class SignedRequest
{
    public final Context context;

    public final String endpoint;
    public String sessionId;
    public byte[] payloadBytes;
    public HashMap<String, String> headers;
    public boolean payloadReady;
    public UpdatePolicyHolder clock;

    public SignedRequest(Context context, HttpRequest builder)
    {
        ApiLevels.checkNotNull(context);
        this.context = context;
        this.headers = new HashMap<>();
        this.clock = UpdatePolicyHolder.createDisabled();
        this.setSessionId(builder.getUrl());
        this.endpoint = builder.getMethod();
    }

    public void setPayload(JSONObject payload) throws UnsupportedEncodingException {
        // getBytes with a charset name declares UnsupportedEncodingException even though every JVM
        // supports UTF-8. payloadReady is set only after encoding succeeds.
        this.payloadBytes = payload.toString().getBytes("UTF-8");
        this.payloadReady = true;
    }

    public void setSessionId(String id) {
        this.sessionId = id;
    }

    public void putHeader(String key, String value)
    {
        // headers is public and can be set to null from outside, so it is recreated when needed. A
        // repeated key overwrites the earlier value.
        if(headers == null)
        {
            headers = new HashMap<>();
        }
        headers.put(key, value);
    }
}
