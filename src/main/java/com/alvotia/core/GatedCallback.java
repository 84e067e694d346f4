/*
 * Forwards accepted data to the result callback only when the gate's cancel() returns true and a
 * callback is set. Otherwise the data is dropped. Because cancel() is tested first, it is called
 * on every accept, even when there is no callback.
 */
package com.alvotia.core;

public class GatedCallback extends ParameterizedConsumer {

    public final RequestHandle gate;
    public final ResultCallback2 callback;

    public GatedCallback(RequestHandle gate, ResultCallback2 callback) {
        this.gate = gate;
        this.callback = callback;
    }

    @Override
    public void accept(Object data) {
        if (this.gate.cancel() && this.callback != null) {
            this.callback.onResult(data);
        }

    }
}
