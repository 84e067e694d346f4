/*
 * Main-thread task that hands the token read in onCancel to the owner's listener, reporting
 * success only for a non-null token.
 */
package com.alvotia;

public class RequestTokenResultTask implements Runnable {
    public final FetchRequestTokenCallback owner;
    public final String token;

    public RequestTokenResultTask(FetchRequestTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // Skipped when persist is set.
        if (!owner.persist) {
            owner.listener.onResult(new Result<String>(token != null, token));
        }
    }
}
