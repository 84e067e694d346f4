package com.alvotia.core;

public final class HeaderKeys {

    public static final String appKey = CryptoUtil.decryptWith(new byte[]{}, CryptoConstants.decoder());

    public static final String deviceKey = CryptoUtil.decryptWith(new byte[]{}, CryptoConstants.decoder());

    public static final String sessionKey = CryptoUtil.decryptWith(new byte[]{}, CryptoConstants.decoder());

}
