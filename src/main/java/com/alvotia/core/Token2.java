package com.alvotia.core;

import java.util.List;

/**
 * The yes/no checks of the SDK requirements (internet, location, wifi, permission, consent, account id, device data
 * sent), each as a pair of its id and its result.
 */
public interface Token2 {

    List<SizeFlagPair> getSignals();
}
