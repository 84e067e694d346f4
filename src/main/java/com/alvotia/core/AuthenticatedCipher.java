package com.alvotia.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with PKCS#5 padding under one key and IV; it also holds the integrity key and the
 * MAC length with which {@link CryptoUtil#encryptAuthenticated} signs what it encrypts.
 */
public class AuthenticatedCipher {
    public final byte[] key;
    public final byte[] iv;
    public final byte[] integrityKey;
    public final int macLength = 16;

    public AuthenticatedCipher(byte[] key, byte[] iv, byte[] integrityKey) {
        this.key = key;
        this.iv = iv;
        this.integrityKey = integrityKey;
    }

    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        return newCipher(Cipher.ENCRYPT_MODE).doFinal(data);
    }

    public byte[] decrypt(byte[] data) {
        try {
            return newCipher(Cipher.DECRYPT_MODE).doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Decryption refused", e);
        }
    }

    public Cipher newCipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
