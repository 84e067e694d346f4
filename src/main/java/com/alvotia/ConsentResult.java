package com.alvotia;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers information about the Consent Dialog.
 *
 */
@SuppressWarnings("unused")
public class ConsentResult {

    private final Map<String, ConsentState> result;

    public ConsentResult(Map<String, ConsentState> result) {
        this.result = result;
    }

    public ConsentResult() {
        result = new HashMap<>();
    }

    /**
     * Tells if all the consent types in this result were given by the user.
     *
     * @return true if the result is not empty and every consent type was given.
     */
    public boolean areAllConsentTypesGiven() {
        for (Map.Entry<String, ConsentState> entry : result.entrySet()) {
            if (!entry.getValue().equals(ConsentState.GIVEN)) {
                return false;
            }
        }
        return !result.isEmpty();
    }

    /**
     * Returns a Map containing the state of each consent type.
     *
     * @return the result map.
     */
    public Map<String, ConsentState> getResult() {
        return result;
    }

    /**
     * Tells if this result holds any consent types.
     *
     * @return true if the result is not empty.
     */
    public boolean hasFinished() {
        return !result.isEmpty();
    }

    /**
     * Tells if the user didn't accept or deny any of the consent types.
     *
     * @return true if the result is not empty and no consent type was given or denied.
     */
    public boolean isWaitingConsent() {
        for (Map.Entry<String, ConsentState> entry : result.entrySet()) {
            if (entry.getValue().equals(ConsentState.GIVEN) ||
                    entry.getValue().equals(ConsentState.DENIED)) {
                return false;
            }
        }
        return !result.isEmpty();
    }

    @Override
    public String toString() {
        return result.toString();
    }

}
