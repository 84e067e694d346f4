package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class TokenGenerator {

    public volatile TokenInfo token;

    public static final AtomicReference<TokenGenerator> instanceRef = new AtomicReference<>();

    public TokenGenerator() {
        token = null;
    }

    public static TokenGenerator getInstance() {
        TokenGenerator tempInstance = instanceRef.get();
        if (tempInstance == null) {
            instanceRef.compareAndSet(null, new TokenGenerator());
            return instanceRef.get();
        }
        return tempInstance;
    }

    public final TokenInfo createRequestToken(String clientId) {
        String deviceId = StringUtils.getOrCreateInstallId(CoreUtils.appContext).replace("", "");
        long seq = CoreUtils2.getTokenDb()
                .getLong("request_token_generation_sequence_number", 0L);
        long tokenGenerationSeq = seq + 1;
        CoreUtils2.getTokenDb().putLong("request_token_generation_sequence_number", tokenGenerationSeq).commit();
        long now = System.currentTimeMillis();
        TokenInfo.TokenBuilder builder = new TokenInfo.TokenBuilder();
        builder.accessToken = clientId;
        builder.refreshToken = deviceId;
        builder.expiresAt = tokenGenerationSeq;
        builder.issuedAt = now;
        builder.lifetime = 63401;
        return new TokenInfo(builder);
    }

    /**
     * Retrieves a request token.
     *
     * @return The request token, or null when no token is set or generation fails.
     */
    public synchronized String getRequestToken() {
        try {
            if (token == null) {
                return null;
            }
            long requestSeq = CoreUtils2.getTokenDb()
                    .getLong("request_token_sequence_number", 0L);
            long newRequestSeq = requestSeq + 1;
            CoreUtils2.getTokenDb().putLong("request_token_sequence_number", newRequestSeq).commit();
            long time = System.currentTimeMillis();
            return CryptoUtil.encryptAuthenticated(CoreUtils2.toJson(token, requestSeq, time));
        } catch (Throwable error) {
            return null;
        }
    }
}
