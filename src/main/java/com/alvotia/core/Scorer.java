/*
 * Contract that takes an old and a new Handle and returns a Snapshot3; implementations decide how
 * the two are compared.
 */
package com.alvotia.core;

public interface Scorer {

    Snapshot3 score(Handle oldSnapshot, Handle newSnapshot);

}
