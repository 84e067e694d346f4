/*
 * Base for requests: execute builds a SignedRequest, and parseBytes decodes response bytes into T.
 * Both constructors set enabled to true; only the second stores the error parser as callback, and
 * settings stays null until assigned.
 */
package com.alvotia.core;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;

public abstract class Request<T> {
    public ThrowingAction settings;
    public boolean enabled;
    public ResponseErrorParser callback;

    public Request() {
        this.enabled = true;
    }

    public Request(ResponseErrorParser listener) {
        this.enabled = true;
        this.callback = listener;
    }

    public abstract SignedRequest execute() throws UnauthorizedException, JsonParseException, IOException,
            GeneralSecurityException, JSONException;

    public abstract void setListener(ScanRecord2 signedResponseObjectListener);

    public abstract T parseBytes(byte[] data);
}
