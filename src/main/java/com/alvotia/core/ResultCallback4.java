package com.alvotia.core;

/**
 * The user data the app sets: the account id and the (deprecated) user address.
 */
public interface ResultCallback4 {

    void onStart();

    void onMessage(String accountId);

    void onFinish();

    void onCancel();

    void onEvent(UserAddress address);

    ScopedKey getResult();
}
