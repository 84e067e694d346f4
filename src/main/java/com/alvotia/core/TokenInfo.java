/*
 * Holds an access token, a refresh token, two timestamps and a lifetime in final fields filled
 * once from a mutable TokenBuilder. Equality and hash code cover all five fields. toString keeps
 * Object's default, so no token value is printed.
 */
package com.alvotia.core;

public class TokenInfo {
    public final String accessToken;
    public final String refreshToken;
    public final long expiresAt;
    public final long issuedAt;
    public final int lifetime;

    /**
     * Copies each builder field at construction, so later writes to the builder do not change this
     * instance.
     */
    public TokenInfo(TokenBuilder builder) {
        accessToken = TokenBuilder.getAccessToken(builder);
        refreshToken = TokenBuilder.getRefreshToken(builder);
        expiresAt = TokenBuilder.getExpiresAt(builder);
        issuedAt = TokenBuilder.getIssuedAt(builder);
        lifetime = TokenBuilder.getLifetime(builder);
    }

    @Override
    public boolean equals(Object o) {
        // Classes must match exactly, so a subclass instance is never equal; tokens compare
        // null-safely, with two nulls counting as equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TokenInfo tokenData = (TokenInfo) o;

        if (expiresAt != tokenData.expiresAt) {
            return false;
        }
        if (issuedAt != tokenData.issuedAt) {
            return false;
        }
        if (lifetime != tokenData.lifetime) {
            return false;
        }
        if (accessToken != null ? !accessToken.equals(tokenData.accessToken) : tokenData.accessToken != null) {
            return false;
        }
        return refreshToken != null ? refreshToken.equals(tokenData.refreshToken) : tokenData.refreshToken == null;
    }

    @Override
    public int hashCode() {
        int result = accessToken != null ? accessToken.hashCode() : 0;
        result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
        // Longs fold to int by xoring their high and low halves: expiresAt 4294967297 (2^32 + 1)
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (expiresAt ^ (expiresAt >>> 32));
        result = 31 * result + (int) (issuedAt ^ (issuedAt >>> 32));
        result = 31 * result + lifetime;
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Its public fields are set directly before it is passed to the TokenInfo constructor; unset
     * fields stay null or zero.
     */
    public static class TokenBuilder {
        public long expiresAt;
        public String refreshToken;
        public String accessToken;
        public long issuedAt;
        public int lifetime;

        public static long getExpiresAt(TokenBuilder builder) {
            return builder.expiresAt;
        }

        public static String getRefreshToken(TokenBuilder builder) {
            return builder.refreshToken;
        }

        public static String getAccessToken(TokenBuilder builder) {
            return builder.accessToken;
        }

        public static long getIssuedAt(TokenBuilder builder) {
            return builder.issuedAt;
        }

        public static int getLifetime(TokenBuilder builder) {
            return builder.lifetime;
        }
    }
}
