/*
 * Produces Android key attestation data. createAttestedKeyChain generates a temporary key pair
 * under a given alias with an attestation challenge, reads back that key's certificate chain and
 * deletes the entry. The two public methods call it with fresh random UUIDs as alias and
 * challenge, then Base64-encode either every certificate of the chain or one extension value of
 * the first certificate. A key generation error comes back as WrapperException, and most other
 * failures yield null.
 */
package com.alvotia.core;

import android.util.Base64;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class KeyAttestor {
    public final KeyStoreHolder provider;

    static {
        CoreUtils.buildTag(KeyAttestor.class);
    }

    /**
     * Sets the application context through CoreUtils before keeping the holder. The holder is
     * later cast to KeyStoreProvider, and if that cast fails, createAttestedKeyChain catches the
     * error and returns null.
     */
    public KeyAttestor(Context context, KeyStoreHolder keyStoreHolder) {
        KeyStoreHolder keyStoreHolder2 = keyStoreHolder;
        CoreUtils.setApplicationContext(context);
        this.provider = keyStoreHolder2;
    }

    /**
     * Returns null when attestation is unsupported, when no chain was read, or when encoding any
     * certificate fails; a WrapperException from key generation passes to the caller. Base64 flag
     * 0 is the default mode, which inserts line breaks.
     */
    public List<String> getCertificateChainEncoded() throws WrapperException {
        String aliasNameBase = "" + UUID.randomUUID().toString();
        X509Certificate[] c = createAttestedKeyChain(aliasNameBase, UUID.randomUUID().toString());
        if (c == null) {
            return null;
        }
        try {
            ArrayList<String> encodedCertificateChain = new ArrayList<>();
            for (X509Certificate certificate : c) {
                encodedCertificateChain.add(Base64.encodeToString(certificate.getEncoded(), 0));
            }
            return encodedCertificateChain;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Unlike the chain method, this one returns a generation failure inside the TaggedValue
     * instead of throwing it, so callers get the encoded extension, the wrapped error or null. If
     * the first certificate lacks the extension, getExtensionValue returns null, the encode call
     * throws, and the result is null.
     */
    public TaggedValue getAttestationExtensionValue() {
        String aliasNameBase = "" + UUID.randomUUID().toString();
        try {
            X509Certificate[] c = createAttestedKeyChain(aliasNameBase, UUID.randomUUID().toString());
            if (c == null || c.length <= 0) {
                return null;
            }
            try {
                return new TaggedValue(Base64.encodeToString(c[0].getExtensionValue(EncodedConstantsH.value), 0));
            } catch (Throwable e) {
                return null;
            }
        } catch (WrapperException we) {
            return new TaggedValue(we);
        }
    }

    /**
     * Returns null at once unless ApiLevels reports attestation support. An existing entry with
     * the same alias is deleted before generation, and the new entry is deleted again after its
     * chain is read. Only a generation exception escapes, as WrapperException; every other failure
     * returns null.
     */
    public X509Certificate[] createAttestedKeyChain(String alias, String challenge) throws WrapperException {
        if (!ApiLevels.isKeyAttestationSupported()) {
            return null;
        }
        try {
            KeyStoreProvider keyStoreProvider = (KeyStoreProvider) provider;
            if (keyStoreProvider == null) {
                return null;
            }
            // Failures of single key store operations are ignored.
            try {
                // load(null) initialises the store before the other KeyStore calls. A failure here
                // is ignored, so later calls fail on their own and the method ends up returning
                // null.
                KeyStore keyStore = keyStoreProvider.keyStore;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            } catch (Throwable ignored) {
            }
            boolean containsAlias = false;
            try {
                KeyStore keyStore = keyStoreProvider.keyStore;
                if (keyStore != null) {
                    containsAlias = keyStore.containsAlias(alias);
                }
            } catch (Throwable ignored) {
            }
            if (containsAlias) {
                try {
                    KeyStore keyStore = keyStoreProvider.keyStore;
                    if (keyStore != null) {
                        keyStore.deleteEntry(alias);
                    }
                } catch (Throwable ignored) {
                }
            }
            byte[] challengeBytes = challenge.getBytes();
            // purpose 12: sign and verify
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, 12)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec(""))
                    .setDigests("SHA-256")
                    .setKeySize(256)
                    .setAttestationChallenge(challengeBytes)
                    .build();
            // The failure is captured and thrown after the outer try, because that try swallows
            // every Throwable. When isKeyGenerationSupported is false, no key is made, so the
            // chain lookup below finds no entry for the fresh alias.
            WrapperException generationFailure = null;
            try {
                if (ApiLevels.isKeyGenerationSupported()) {
                    try {
                        KeyPairGenerator generator = KeyPairGenerator.getInstance("", "AndroidKeyStore");
                        generator.initialize(spec);
                        generator.generateKeyPair();
                    } catch (Exception e) {
                        generationFailure = new WrapperException(e);
                    }
                }
            } catch (Throwable ignored) {
            }
            if (generationFailure != null) {
                throw generationFailure;
            }
            Certificate[] certificateChain = null;
            try {
                KeyStore keyStore = keyStoreProvider.keyStore;
                if (keyStore != null) {
                    certificateChain = keyStore.getCertificateChain(alias);
                }
            } catch (Throwable ignored) {
            }
            try {
                KeyStore keyStore = keyStoreProvider.keyStore;
                if (keyStore != null) {
                    keyStore.deleteEntry(alias);
                }
            } catch (Throwable ignored) {
            }
            if (certificateChain != null) {
                // Copies into an X509Certificate array; a certificate of any other type would
                // throw ArrayStoreException, which the Throwable handler turns into null.
                return Arrays.copyOf(certificateChain, certificateChain.length, X509Certificate[].class);
            }
            return null;
        } catch (WrapperException e) {
            throw e;
        } catch (Throwable t) {
            return null;
        }
    }
}
