package com.alvotia.core;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * RSA helper that verifies PSS-style encoded signatures and encodes messages with a
 * mask-based padding before the modular exponentiation. Uses a 32-byte digest.
 */
public class RsaPssSigner implements MacAlgorithm {

    private static final boolean assertionsOff = true;

    public final BigInteger modulus;
    public final BigInteger publicExponent;
    public final SecureRandom random;

    // The third argument is not used.
    public RsaPssSigner(BigInteger modulus, BigInteger publicExponent, BigInteger otherExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        random = new SecureRandom();
    }

    @Override
    public boolean verifyMac(byte[] data, byte[] mac) {
        Digest digest = new Digest();
        digest.update(data);
        byte[] mHash = digest.digest();
        digest.reset();

        int k = getModulusByteLength();

        if (new BigInteger(1, mac).compareTo(modulus) >= 0) {
            return false;
        }

        byte[] s = toFixedLength(
                new BigInteger(1, mac)
                    .modPow(publicExponent, modulus),
                k);

        BigInteger m = new BigInteger(1, s);

        int emLen = (modulus.bitLength() - 1);
        int emLenB = getModulusByteLength();
        if (m.bitLength() > emLenB * 8) {
            return false;
        }

        byte[] em = toFixedLength(m, emLenB);

        // Expect a 32-byte hash, room for the hash and a trailer, and the 0xbc trailer byte.
        if ((mHash.length != 32) ||
                emLenB < 32 + 2 ||
                em[emLenB - 1] != (byte) 0xbc) {
            return false;
        }

        int maskedDbLen = emLenB - 32 - 1;
        byte[] maskedDb = Arrays.copyOfRange(em, 0, maskedDbLen);
        byte[] h = Arrays.copyOfRange(em, maskedDbLen, emLenB - 1);
        byte mlBits = (byte) (0xff >> (emLenB * 8 - emLen));

        if ((em[0] & ~mlBits) != 0) {
            return false;
        }

        Digest md = new Digest();
        // Unmask DB in place.
        applyMgf1(maskedDb, md, h);

        // Clear the bits above the modulus size in the leftmost octet.
        maskedDb[0] = (byte) (mlBits & maskedDb[0]);

        int index = 0;
        for (; index < maskedDb.length; index++) {
            if (maskedDb[index] == (byte) 0x01) {
                break;
            }
        }
        if (index >= maskedDb.length) {
            index = 0;
        }

        int saltLen = maskedDb.length - index - 1;
        int psLen = emLenB - 32 - saltLen - 2;

        for (int i = 0; i < psLen; i++) {
            if (maskedDb[i] != 0x00) {
                return false;
            }
        }
        if (maskedDb[psLen] != 0x01) {
            return false;
        }

        byte[] salt = Arrays.copyOfRange(maskedDb, maskedDb.length - saltLen, maskedDb.length);

        // H' = Hash(8 zero bytes || mHash || salt)
        md.update(new byte[8]);
        md.update(mHash);
        md.update(salt);
        byte[] calcHash = md.digest();

        return Arrays.equals(calcHash, h);
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        byte[] mHash = new byte[0];

        int emLenBytes = getModulusByteLength();

        if (data.length > emLenBytes - 66) {
            throw new GeneralSecurityException("Message is too large.");
        }

        // Hash of the empty label.
        Digest md = new Digest();
        md.update(mHash);
        mHash = md.digest();
        md.reset();

        byte[] salt = new byte[32];

        // DB = hash || zero padding || 0x01 || message
        byte[] mDash = new byte[emLenBytes - 32 - 1];
        System.arraycopy(mHash, 0, mDash, 0, mHash.length);
        mDash[emLenBytes - 32 - data.length - 2] = 0x01;
        System.arraycopy(data, 0, mDash, emLenBytes - 32 - data.length - 1, data.length);

        // Random seed made only of non-zero bytes.
        int saltIndex = 0;
        for (int i = 32; i > 0; ) {
            byte[] randomData = new byte[i + 4];
            random.nextBytes(randomData);
            for (byte b : randomData) {
                if (i <= 0) {
                    break;
                }
                if (b != 0) {
                    --i;
                    salt[saltIndex++] = b;
                }
            }
        }

        applyMgf1(mDash, md, salt);
        applyMgf1(salt, md, mDash);

        // EM = 0x00 || masked seed || masked DB
        byte[] em = new byte[emLenBytes];
        System.arraycopy(salt, 0, em, 1, 32);

        System.arraycopy(mDash, 0, em, 33, mDash.length);

        int emSBytes = getModulusByteLength();

        return toFixedLength(
                new BigInteger(1, em)
                    .modPow(publicExponent, modulus),
                emSBytes);
    }

    /**
     * Converts a BigInteger to an array of bytes of the specified length. A single leading zero byte of the
     * representation returned by {@link BigInteger#toByteArray} is discarded; a shorter representation is
     * padded with leading zeros.
     *
     * @throws AssertionError if assertions are enabled and the representation is too long
     */
    public final byte[] toFixedLength(BigInteger bigInteger, int requiredLength) {
        byte[] bytes = bigInteger.toByteArray();
        if (bytes.length == requiredLength) {
            return bytes;
        } else if (bytes.length == requiredLength + 1 && bytes[0] == 0) {
            // Leading byte, which we discard to produce a fixed-length output.
            byte[] discardedBytes = bytes;
            bytes = new byte[requiredLength];
            System.arraycopy(discardedBytes, 1, bytes, 0, bytes.length);
            Arrays.fill(discardedBytes, (byte) 0);
            return bytes;
        } else if (assertionsOff || bytes.length < requiredLength) {
            // Add leading zeroes to reach the required length.
            byte[] discardedBytes = bytes;
            bytes = new byte[requiredLength];
            System.arraycopy(discardedBytes, 0, bytes, requiredLength - discardedBytes.length, discardedBytes.length);
            Arrays.fill(discardedBytes, (byte) 0);
            return bytes;
        } else {
            throw new AssertionError();
        }
    }

    public final int getModulusByteLength() {
        return (modulus.bitLength() + 7) >>> 3;
    }

    // XORs dbMask in place with the MGF1 mask generated from salt.
    public final void applyMgf1(byte[] dbMask, Digest md, byte[] salt) {
        byte[] maskChunk;
        byte[] c = new byte[4];

        for (int dmIx = 0; dmIx < dbMask.length; ) {
            md.update(salt);
            md.update(c, 0, c.length);
            maskChunk = md.digest();
            md.reset();
            for (int ix = 0; ix < maskChunk.length && dmIx < dbMask.length; ix++, dmIx++) {
                dbMask[dmIx] = (byte) (dbMask[dmIx] ^ maskChunk[ix]);
            }

            // Increment the big-endian 32-bit counter.
            c[c.length - 1] = (byte) ((c[c.length - 1] + 1) % 256);
            if (c[c.length - 1] != 0) continue;
            c[c.length - 2] = (byte) ((c[c.length - 2] + 1) % 256);
            if (c[c.length - 2] != 0) continue;
            c[c.length - 3] = (byte) ((c[c.length - 3] + 1) % 256);
            if (c[c.length - 3] != 0) continue;
            c[c.length - 4] = (byte) ((c[c.length - 4] + 1) % 256);
        }
    }
}
