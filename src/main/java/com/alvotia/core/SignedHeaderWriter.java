package com.alvotia.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Adds to each request of the SDK the headers that identify and sign it: the application id, the installation
 * id, the time of the request and an HMAC-SHA256 of that time and the body, keyed with the application id.
 * Turned on and off by the remote configuration ({@link SubscriptionHandler}).
 */
public class SignedHeaderWriter implements RequestInterceptor {

    public static final String APP_ID_HEADER = "ICG-App-Id";
    public static final String INSTALLATION_ID_HEADER = "ICG-Installation-Id";
    public static final String TIMESTAMP_HEADER = "ICG-Timestamp";
    public static final String SIGNATURE_HEADER = "ICG-Signature";

    public final Clock clock;
    public final TokenSource tokenSource;
    public volatile boolean enabled;

    public SignedHeaderWriter(Clock clock, TokenSource tokenSource) {
        this.clock = clock;
        this.tokenSource = tokenSource;
        this.enabled = true;
    }

    @Override
    public void intercept(SignedRequest request, ErrorCallback2 callback) throws UnsupportedEncodingException {
        try {
            UserProfile profile = tokenSource.loadToken();
            String appId = profile != null ? profile.locale : null;
            String timestamp = String.valueOf(clock.now());
            if (appId != null) {
                request.putHeader(APP_ID_HEADER, appId);
            }
            if (profile != null && profile.userId != null) {
                request.putHeader(INSTALLATION_ID_HEADER, profile.userId);
            }
            request.putHeader(TIMESTAMP_HEADER, timestamp);
            if (appId != null) {
                Hmac hmac = new Hmac(appId.getBytes("UTF-8"));
                hmac.innerDigest.update(timestamp.getBytes("UTF-8"));
                if (request.payloadBytes != null) {
                    hmac.innerDigest.update(request.payloadBytes);
                }
                request.putHeader(SIGNATURE_HEADER, Base64.encodeToString(hmac.compute(), Base64.NO_WRAP));
            }
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (Throwable t) {
            if (callback != null) {
                callback.onError(t);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
