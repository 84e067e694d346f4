package com.alvotia.core;

public interface EventResultListener<T extends Event, U extends ResultData> extends EventHandler<T>
{
    void onResult(U result);
}
