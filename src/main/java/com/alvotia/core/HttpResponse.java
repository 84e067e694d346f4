/*
 * Holds the outcome of an HTTP call. It is built either from a payload, which sets status 200, or
 * from an SdkException, which leaves status 0, so that form never counts as successful.
 */
package com.alvotia.core;

public class HttpResponse {
    public static final String TAG = CoreUtils.buildTag(HttpResponse.class);
    public RawPayload config;
    public int statusCode;
    public String url;
    public SdkException error;
    public String body;

    public HttpResponse(RawPayload payload) {
        if (payload == null) {
            payload = new RawPayload();
        }
        this.config = payload;
        this.statusCode = 200;
    }

    public HttpResponse(SdkException error) {
        this.error = error;
        this.config = new RawPayload();
    }

    public boolean isUnauthorized() {
        // True for status 401, and also for a NetworkException error even without a status code.
        return this.statusCode == 401 || (this.error instanceof NetworkException);
    }

    public boolean isSuccessful() {
        return this.error == null && this.statusCode >= 200 && this.statusCode <= 299;
    }
}
