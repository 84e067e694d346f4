package com.alvotia.core;

/**
 * The model, product, device or hardware name of the SDK emulator (RiskSignals).
 */
public class ExactKeywordText {

    @Override
    public String toString() {
        return "google_sdk";
    }
}
