package com.alvotia.core;

/**
 * The bootloader name of an emulator (RiskSignals).
 */
public class BootloaderKeywordText {

    @Override
    public String toString() {
        return "nox";
    }
}
