package com.alvotia.core;

public interface Listener {
    
    void onResult(ResultCallback use);
    
    void onError(KeyValueSet request);
    
    void onComplete();
    
}
