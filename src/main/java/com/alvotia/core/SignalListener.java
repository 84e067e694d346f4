/*
 * Callbacks that receive a DatabaseHelper2 along with start, step and progress counts.
 */
package com.alvotia.core;

public interface SignalListener {
    void onStart(DatabaseHelper2 db);
    void onStep(DatabaseHelper2 db, int step, int total);
    void onProgress(DatabaseHelper2 db, int percent, int total);
}
