package com.alvotia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class CryptoUtilTest {

    @Test
    public void emptyConstantsDecodeToEmptyStringsAndTheirClassesLoad() {
        assertEquals("", CryptoUtil.decrypt(new byte[]{}));
        assertEquals("", ConstantsC.keyA);
        assertEquals("", EncodedStrings.FIRST);
        // a ciphertext under a key this build does not hold is refused, not thrown from a static initializer
        assertEquals("", EncodedValueHolder.value);
    }

    @Test
    public void encryptRoundTripsThroughDecryptWith() throws GeneralSecurityException {
        byte[] sealed = Base64.decode(CryptoUtil.encrypt("installation-id"), Base64.NO_WRAP);
        assertEquals("installation-id", CryptoUtil.decryptWith(sealed, StringDecoder.createBlockTwo()));

        byte[] cut = Arrays.copyOf(sealed, sealed.length - 1);
        assertEquals("", CryptoUtil.decryptWith(cut, StringDecoder.createBlockTwo()));
    }

    @Test
    public void encryptSecureRoundTripsThroughDecryptAndRefusesAChangedValue() throws GeneralSecurityException {
        String stored = CryptoUtil.encryptSecure("{\"a\":1}");
        assertNotEquals(stored, CryptoUtil.encryptSecure("{\"a\":1}"));
        assertEquals("{\"a\":1}", CryptoUtil.decrypt(stored));

        byte[] raw = Base64.decode(stored, Base64.NO_WRAP);
        String cut = Base64.encodeToString(Arrays.copyOf(raw, raw.length - 1), Base64.NO_WRAP);
        try {
            CryptoUtil.decrypt(cut);
            fail("a changed value must be refused");
        } catch (SecurityException expected) {
        }
    }
}
