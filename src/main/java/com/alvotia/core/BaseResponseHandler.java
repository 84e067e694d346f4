package com.alvotia.core;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponseHandler {

    public static final String TAG = "Alvotia:jO";

    public final SignedRequest httpClient;
    public RunState state;
    public final ResponseErrorParser parser;

    public BaseResponseHandler(SignedRequest httpClient, ResponseErrorParser parser) {
        this.httpClient = httpClient;
        this.state = RunState.INACTIVE;
        this.parser = parser;
    }

    public void release() {
    }

    public boolean isCanceled() {
        return RunState.CANCELED == state;
    }

    public final SdkException buildError(final String url, final HttpResponse response, final Throwable e) {
        // failed to perform request
        if (response != null) {
            if (response.isUnauthorized()) {
                return new UnauthorizedException("Unauthorized: " + response.statusCode);
            } else if (parser != null) {
                try {
                    final JSONObject body;

                    body = parseJsonBody(response);

                    if (body != null) {
                        final SdkException sdkException = parser.parseRequestError(body);

                        if (sdkException != null) {
                            return sdkException;
                        }
                    }
                } catch (final JSONException | IOException parseError) {
                    return new UrlException(parseError, url);
                }
            }

            return new UrlException(response.body, response.statusCode, url);
        }

        if (e != null) {
            if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                return new CoreException(SdkException.describe(e), url, e);
            } else if (e instanceof AuthException) {
                return (SdkException) e;
            } else if (e instanceof IOException) {
                return new UrlException(SdkException.describe(e) + " at url " + url, e);
            }

            return new WrappedException(SdkException.describe(e), e);
        }

        // state should NEVER be reached
        return new UrlException("An unexpected flow occurred. No HttpResponse nor error was received");
    }

    public final JSONObject parseJsonBody(HttpResponse response) throws UnsupportedEncodingException, JSONException {
        JSONObject body = null;

        if (response.config.data != null && response.config.data.length != 0) {
            if (response.url != null && response.url.contains("application/json")) {
                final String bodyString = new String(response.config.data, "UTF-8");
                body = new JSONObject(bodyString);
            }
        }

        return body;
    }
}
