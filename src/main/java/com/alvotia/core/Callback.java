package com.alvotia.core;

public interface Callback {
    void onComplete();

    void onError(SdkException exception);
}
