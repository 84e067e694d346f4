package com.alvotia.core;

/**
 * JSON keys of the request token payload (see CoreUtils2.toJson and TokenGenerator.createRequestToken).
 */
public final class TokenJsonKeys {
    public static final String ACCESS_TOKEN = "app_id";
    public static final String REFRESH_TOKEN = "installation_id";
    public static final String EXPIRES_AT = "generation_sequence_number";
    public static final String ISSUED_AT = "generation_timestamp";
    public static final String LIFETIME = "sdk_version";

    private TokenJsonKeys() {
    }
}
