/*
 * Contract for computing a MAC over bytes and for checking one byte array against another.
 */
package com.alvotia.core;

import java.security.GeneralSecurityException;

public interface MacAlgorithm {
    byte[] computeMac(byte[] bArr) throws GeneralSecurityException;

    boolean verifyMac(byte[] bArr, byte[] bArr2);
}
