/*
 * Callback with four outcomes: success, done, done with a message, and cancel.
 */
package com.alvotia.core;

public interface ResultCallback5 {

    void onSuccess();
    void onDone();
    void onDoneWithMessage(String message);
    void onCancel();

}
