package com.alvotia.core;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public final class CryptoUtil {
    public static String encrypt(final String value) throws GeneralSecurityException {
        final byte[] content = value.getBytes();
        final SecureBytes block2 = StringDecoder.createBlockTwo();
        final byte[] iv = randomBytes(16);
        final AuthenticatedCipher cipher = new AuthenticatedCipher(block2.data, iv, null);

        final byte[] ciphertext = cipher.encrypt(content);
        final byte[] output = concat(iv, ciphertext);

        block2.wipe();
        Arrays.fill(iv, (byte) 0);

        final byte[] result = Base64.encode(output, 2);
        return new String(result).trim();
    }

    public static String encryptSecure(final String value) throws GeneralSecurityException {
        final SecureBytes block2 = StringDecoder.createBlockTwo();
        final byte[] iv = randomBytes(16);
        final byte[] salt = randomBytes(16);
        final byte[] content = value.getBytes();
        final AuthenticatedCipher cipher = new AuthenticatedCipher(block2.data, iv, null);

        final byte[] secureBytes = concat(salt, content);
        final byte[] ciphertext = cipher.encrypt(secureBytes);

        final SecureBytes block1 = StringDecoder.createBlockOne();
        final byte[] output = concat(block1.data, ciphertext);

        block1.wipe();
        block2.wipe();
        Arrays.fill(iv, (byte) 0);
        Arrays.fill(salt, (byte) 0);

        final byte[] finalResult = Base64.encode(output, 2);
        return new String(finalResult).trim();
    }

    public static String decrypt(final String value) throws GeneralSecurityException {
        final byte[] deBase64 = Base64.decode(value.getBytes(), 2);
        final SecureBytes block2 = StringDecoder.createBlockTwo();

        if (deBase64.length == 0) {
            throw new GeneralSecurityException("Encrypted value is null or empty");
        }

        final SecureBytes block1 = StringDecoder.createBlockOne();
        boolean isNewVersion;
        final int prefixLength = block1.data.length;
        if (deBase64.length < prefixLength) {
            isNewVersion = false;
        } else {
            final byte[] prefix = Arrays.copyOfRange(deBase64, 0, prefixLength);
            isNewVersion = Arrays.equals(prefix, block1.data);
            Arrays.fill(prefix, (byte) 0);
            block1.wipe();
        }
        final byte[] plaintext;

        if (isNewVersion) {
            // The first decrypted block is discarded, so any IV works here
            final byte[] customDeviceData = randomBytes(16);

            final AuthenticatedCipher cipher = new AuthenticatedCipher(block2.data, customDeviceData, null);
            final byte[] adjustedData = Arrays.copyOfRange(deBase64, block1.data.length, deBase64.length);

            final byte[] plaintextTemp = cipher.decrypt(adjustedData);
            final byte[] decrypted = Arrays.copyOfRange(plaintextTemp, 16, plaintextTemp.length);
            block2.wipe();
            return new String(decrypted).trim();
        } else {
            final byte[] legacyIvData = new byte[]{65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65};
            final AuthenticatedCipher cipher = new AuthenticatedCipher(block2.data, legacyIvData, null);
            plaintext = cipher.decrypt(deBase64);
            Arrays.fill(legacyIvData, (byte) 0);
            block2.wipe();
            return new String(plaintext).trim();
        }
    }

    public static String encryptAuthenticated(final String value)
            throws IOException, GeneralSecurityException {
        final byte[] plaintext = value.getBytes();
        final byte[] prefix = new byte[1];
        Arrays.fill(prefix, (byte) 0);

        final SecureRandom secureRandom = new SecureRandom();
        final byte[] dbIv = new byte[16];
        secureRandom.nextBytes(dbIv);
        final byte[] dbKey = new byte[32];
        secureRandom.nextBytes(dbKey);

        final byte[] hmacKey = Base64.decode(new EncodedStrings().toString().getBytes(), 0);
        final AuthenticatedCipher cipher = new AuthenticatedCipher(dbKey, dbIv, hmacKey);
        final String ivMac = new ByteStringBuilder().toString();
        final String expMac = new ExponentBuilder().toString();
        final BigInteger signIv = new BigInteger(ivMac);
        final BigInteger expSign = new BigInteger(expMac);
        final RsaPssSigner signer = new RsaPssSigner(signIv, expSign, null);

        final byte[] rawCiphertext = cipher.encrypt(CoreUtils.deflate(plaintext));
        if (cipher.integrityKey == null) {
            throw new SecurityException("Empty integrity key");
        }
        // Append a truncated MAC over IV and ciphertext
        final Hmac hmac = new Hmac(cipher.integrityKey);
        hmac.innerDigest.update(cipher.iv);
        hmac.innerDigest.update(rawCiphertext);
        final byte[] mac = Arrays.copyOf(hmac.compute(), cipher.macLength);
        final int dataLength = rawCiphertext.length + mac.length;
        final byte[] dataToEncrypt = new byte[dataLength];
        System.arraycopy(rawCiphertext, 0, dataToEncrypt, 0, rawCiphertext.length);
        System.arraycopy(mac, 0, dataToEncrypt, rawCiphertext.length, mac.length);
        final byte[] dbKeySign = signer.computeMac(dbKey);
        final byte[] allData = new byte[1 + dbKeySign.length + 16 + dataToEncrypt.length];
        System.arraycopy(prefix, 0, allData, 0, 1);
        System.arraycopy(dbKeySign, 0, allData, 1, dbKeySign.length);
        System.arraycopy(dbIv, 0, allData, 1 + dbKeySign.length, dbIv.length);
        System.arraycopy(dataToEncrypt, 0, allData, 1 + dbKeySign.length + dbIv.length, dataToEncrypt.length);

        return Base64.encodeToString(allData, 11);

    }

    public static byte[] sealBytes(final byte[] dataToEncrypt) throws IOException, GeneralSecurityException {
        final SecureRandom secureRandom = new SecureRandom();
        final byte[] dbIv = new byte[16];
        secureRandom.nextBytes(dbIv);
        final byte[] dbKey = new byte[32];
        secureRandom.nextBytes(dbKey);

        final AuthenticatedCipher cipher = new AuthenticatedCipher(dbKey, dbIv, null);
        final byte[] rawCiphertext = cipher.encrypt(CoreUtils.deflate(dataToEncrypt));
        MacAlgorithm sealer;
        try {
            sealer = EventBus2.getComponentRegistry().getExecutor();
        } catch (NullPointerException e) {
            sealer = EventBus2.createStubProxy(MacAlgorithm.class);
        }
        final byte[] dbKeySign = sealer.computeMac(dbKey);
        final byte[] allData = new byte[dbKeySign.length + 16 + rawCiphertext.length];
        System.arraycopy(dbKeySign, 0, allData, 0, dbKeySign.length);
        System.arraycopy(dbIv, 0, allData, dbKeySign.length, dbIv.length);
        System.arraycopy(rawCiphertext, 0, allData, dbKeySign.length + dbIv.length, rawCiphertext.length);
        return allData;
    }

    public static byte[] unsealBytes(final byte[] encryptedData) throws IOException, GeneralSecurityException {
        final byte[] iv = new byte[16];
        System.arraycopy(encryptedData, 0, iv, 0, 16);

        final byte[] dataToDecrypt = new byte[encryptedData.length - 16];
        System.arraycopy(encryptedData, 16, dataToDecrypt, 0, encryptedData.length - 16);

        final AuthenticatedCipher cipher = new AuthenticatedCipher(Base64.decode("OW4kwmZvodVC9iJvbe0CHjHptikSiBxg1MgGNpSSd5Q=".getBytes(), 0), iv, null);
        final byte[] decrypted = cipher.decrypt(dataToDecrypt);
        final byte[] sign = new byte[256];
        System.arraycopy(decrypted, 0, sign, 0, 256);
        final byte[] data = new byte[decrypted.length - 256];
        System.arraycopy(decrypted, 256, data, 0, decrypted.length - 256);
        MacAlgorithm verifier;
        try {
            verifier = EventBus2.getComponentRegistry().getScheduler();
        } catch (NullPointerException e) {
            verifier = EventBus2.createStubProxy(MacAlgorithm.class);
        }
        final boolean isValid = verifier.verifyMac(data, sign);
        if (!isValid) {
            throw new GeneralSecurityException();
        }
        final Inflater decompresser = new Inflater(true);
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final OutputStream unzip = new InflaterOutputStream(outputStream, decompresser);
        unzip.write(data);
        unzip.close();
        outputStream.close();
        decompresser.end();
        return outputStream.toByteArray();
    }

    public static String decryptWith(final byte[] encrypted, final SecureBytes block2) {
        if (encrypted.length == 0) {
            return "";
        }
        final byte[] iv = Arrays.copyOfRange(encrypted, 0, 16);
        final byte[] encryptedBody = Arrays.copyOfRange(encrypted, 16, encrypted.length);
        final AuthenticatedCipher cipher = new AuthenticatedCipher(block2.data, iv, null);
        final byte[] plaintext;
        try {
            plaintext = cipher.decrypt(encryptedBody);
        } catch (SecurityException e) {
            return "";
        } finally {
            block2.wipe();
        }
        return new String(plaintext).trim();
    }

    public static String decrypt(final byte[] encrypted) {
        return decryptWith(encrypted, StringDecoder.createBlockTwo());
    }

    public static List<String> encryptAll(final List<String> attributeValues) throws GeneralSecurityException {
        if (attributeValues == null) return null;
        final List<String> newValues = new ArrayList<>();
        for (final String value : attributeValues) {
            newValues.add(encrypt(value));
        }
        return newValues;
    }

    public static Map<String, String> encryptMap(final Map<String, String> attributeValues) throws GeneralSecurityException {
        if (attributeValues == null) return null;
        final HashMap<String, String> newMap = new HashMap<>();
        for (final Map.Entry<String, String> entry : attributeValues.entrySet()) {
            final String key = encrypt(entry.getKey());
            final String value = encrypt(entry.getValue());
            newMap.put(key, value);
        }
        return newMap;
    }

    public static byte[] concat(final byte[] array1, final byte[] array2) throws GeneralSecurityException {
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(array1);
            outputStream.write(array2);
            return outputStream.toByteArray();
        } catch (IOException ex) {
            throw new GeneralSecurityException(ex);
        }
    }

    public static byte[] randomBytes(final int size) throws GeneralSecurityException {
        final Digest messageDigest = new Digest();
        if (size > 32) {
            throw new GeneralSecurityException("Invalid block size. Max: 32");
        }
        messageDigest.update(UUID.randomUUID().toString().getBytes());
        return Arrays.copyOfRange(messageDigest.digest(), 0, size);
    }
}
