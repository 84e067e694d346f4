package com.alvotia.core;

public interface EventHandler<T extends Event> {
    void handle(T event);
}
