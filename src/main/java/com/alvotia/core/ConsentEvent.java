package com.alvotia.core;

/**
 * Dispatched after the remote configuration was stored, so the consent settings are read again.
 */
public class ConsentEvent implements Event {
}
