package com.alvotia.core;

/**
 * A name prefix of emulator builds (RiskSignals).
 */
public class CommonPrefixText {

    @Override
    public String toString() {
        return "unknown";
    }
}
