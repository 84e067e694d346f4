package com.alvotia;

/**
 * Offers a function to deliver a {@link ConsentResult}.
 *
 */
public interface ConsentListener {

    /**
     * Delivers a {@link ConsentResult} to be used by the client.
     *
     * @param result the consent result object.
     */
    void onConsentResult(ConsentResult result);

}
