/*
 * Immutable pairing of a TokenSource and a Clock, both fixed at construction.
 */
package com.alvotia.core;

public class Envelope {
    public final TokenSource request;
    public final Clock response;

    public Envelope(TokenSource request, Clock response) {
        this.request = request;
        this.response = response;
    }
}
