/*
 * Turns an upload payload into a SignedRequest for the HTTP layer. execute copies the payload
 * bytes and the caller's headers, adds a Content-Type chosen from the payload, and then lets the
 * owner's interceptor act on the request when that interceptor is present and enabled. Response
 * bytes pass through parseBytes unchanged, and setListener forwards scan records to the owner's
 * failure handler.
 */
package com.alvotia.core;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends Request<byte[]> {

    public final Uploader owner;
    public final HttpRequest listener;
    public final ByteChunk payload;
    public final Map headers;

    public ApiRequest(Uploader owner, ResponseErrorParser parser, HttpRequest listener, ByteChunk payload, Map headers) {
        super(parser);
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
        this.headers = headers;
    }

    @Override
    public byte[] parseBytes(byte[] bArr) {
        return bArr;
    }

    @Override
    public SignedRequest execute() throws UnsupportedEncodingException {
        SignedRequest request = new SignedRequest(CoreUtils.appContext, listener);
        request.payloadBytes = this.payload.data;
        request.payloadReady = false;

        // A fresh map leaves the caller's headers map unmodified. The Content-Type put below
        // overrides any Content-Type the caller supplied.
        HashMap<String, String> headers = new HashMap();

        if (this.headers != null) {
            headers.putAll(this.headers);
        }

        // payload.length selects the Content-Type: 2 gives the vendor octet-stream type, 1 gives
        // JSON, and any other value adds no Content-Type.
        int i = this.payload.length;
        if (i == 2) {
            headers.put("Content-Type", "application/vnd.alvotia.api.v1+octet-stream");
        } else if (i == 1) {
            headers.put("Content-Type", "application/json");
        }

        request.headers = headers;
        RequestInterceptor interceptor = this.owner.sender;
        if (interceptor != null && interceptor.isEnabled()) {
            Uploader uploader = this.owner;
            uploader.sender.intercept(request, uploader.parser);
        }

        return request;
    }

    @Override
    public void setListener(ScanRecord2 sq) {
        if (this.owner.policy != null) {
            // The cast throws ClassCastException if policy holds any other type.
            UploadService.FailureHandler failureHandler = (UploadService.FailureHandler) this.owner.policy;
            failureHandler.outer.events.dispatch(new ScanRecordHolder(sq));
        }
    }
}
