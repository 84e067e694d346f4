/*
 * Groups string constants: thirteen plain key literals and fourteen values computed by CryptoUtil
 * from inline byte arrays at class initialization. The encodedKey fields are compile-time
 * constants, so reading one does not initialize the class. Touching any encodedString field does
 * initialize it, and a failure in CryptoUtil or StringDecoder then surfaces as
 * ExceptionInInitializerError.
 */
package com.alvotia.core;

public final class EncodedStrings5 {

    // keys of the trial events (ReportEventData)
    public static final String encodedKey1 = "account_id";
    public static final String encodedKey2 = "signup_id";
    public static final String encodedKey3 = "transaction_id";
    public static final String encodedKey4 = "session_token";
    public static final String encodedKey5 = "name";
    public static final String encodedKey6 = "user_address";
    public static final String encodedKey7 = "version";
    public static final String encodedKey8 = "data";
    public static final String encodedKey9 = "alternative_id";
    public static final String encodedKey10 = "transaction_addresses";
    public static final String encodedKey11 = "address";
    public static final String encodedKey12 = "type";
    public static final String encodedKey13 = "properties";

    /**
     * This field and the next one decode with an explicit key block from
     * StringDecoder.createBlockTwo.
     */
    public static final String encodedStringA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String encodedStringB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    /**
     * The remaining fields use the single-argument CryptoUtil.decrypt instead of decryptWith.
     */
    public static final String encodedStringC = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringD = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringE = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringF = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringG = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringH = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringI = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringJ = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringK = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringL = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringM = CryptoUtil.decrypt(new byte[]{});
    public static final String encodedStringN = CryptoUtil.decrypt(new byte[]{});
}
