// Stand-in for Google Play Services' CancellationTokenSource (com.google.android.gms.tasks), for the build and tests only; not shipped.
package com.google.android.gms.tasks;

public class CancellationTokenSource {

    private final SourceToken token = new SourceToken();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.cancelled = true;
    }

    private static final class SourceToken extends CancellationToken {
        volatile boolean cancelled;

        @Override
        public boolean isCancellationRequested() {
            return cancelled;
        }
    }
}
