package com.alvotia.core;

/**
 * The brand and fingerprint prefix of emulator builds (RiskSignals).
 */
public class BrandPrefixText {

    @Override
    public String toString() {
        return "generic";
    }
}
