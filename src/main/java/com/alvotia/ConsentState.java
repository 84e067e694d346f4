package com.alvotia;

/**
 * Represents at which state the consent type are.
 *
 */
public enum ConsentState {
    /**
     * Indicates that the user gave the consent type.
     */
    GIVEN,
    /**
     * Indicates that the user denied the consent type.
     */
    DENIED,
    /**
     * Indicates that the user didn't answer to the consent type.
     */
    UNDEFINED
}
