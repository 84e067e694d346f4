package com.alvotia.core;

/**
 * A manufacturer keyword of emulators (RiskSignals).
 */
public class StatusLabel {

    @Override
    public String toString() {
        return "genymotion";
    }
}
