package com.alvotia.core;

public interface Callback7 {
    void onComplete();
}
