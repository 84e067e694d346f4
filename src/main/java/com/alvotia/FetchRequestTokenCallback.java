/*
 * Turns the outcome of TrackingDispatcher.runWhenReady for the asynchronous unique-request-token
 * calls into a listener result. onCancel reads the current token from TokenGenerator and posts it
 * to the main thread through a RequestTokenResultTask. onSuccess logs an initialization warning
 * and posts a failed result. onDone acts only when persist is set, passing the listener to storage
 * through a ResultDispatcher.
 */
package com.alvotia;

import com.alvotia.core.CoreUtils;
import com.alvotia.core.EventBus2;
import com.alvotia.core.ResultCallback5;
import com.alvotia.core.ResultDispatcher;
import com.alvotia.core.TokenGenerator;

public class FetchRequestTokenCallback implements ResultCallback5 {
    /**
     * Holds the shouldGenerateIfNull flag. When it is true, the result posted from onCancel is
     * dropped and onDone serves the listener through storage.
     */
    public final boolean persist;
    public final AlvotiaListener listener;

    public FetchRequestTokenCallback(boolean persist, AlvotiaListener listener) {
        this.persist = persist;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        final TokenGenerator gen = TokenGenerator.getInstance();
        String token = gen.getRequestToken();

        Alvotia.runOnMainThread(new RequestTokenResultTask(this, token));
    }

    @Override
    public void onSuccess() {
        CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
        Alvotia.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The result reports failure with a null value.
                listener.onResult(new Result<String>(false, null));
            }
        });
    }

    @Override
    public void onDone() {
        if (persist) {
            EventBus2.getStorage().onUpdate(new ResultDispatcher(null, listener));
        }
    }

    @Override
    public void onDoneWithMessage(String s) {

    }
}
