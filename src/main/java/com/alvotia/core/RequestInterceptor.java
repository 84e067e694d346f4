package com.alvotia.core;

import java.io.UnsupportedEncodingException;

public interface RequestInterceptor {
    /**
     * Intercept an Alvotia request.
     *
     * @param request the Alvotia request.
     * @param callback The request proceed callback.
     * @throws UnsupportedEncodingException Eventual encoding exception.
     */
    void intercept(SignedRequest request, ErrorCallback2 callback) throws UnsupportedEncodingException;

    boolean isEnabled();
    void setEnabled(boolean enabled);
}
