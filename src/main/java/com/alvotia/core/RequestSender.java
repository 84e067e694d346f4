package com.alvotia.core;

public interface RequestSender {

  void start();

  void send(final EventRequest request,
            final Callback callback);

  void send(final EventRequest request,
            final KeyedFlags config,
            final Callback callback);

  void cancel();
}
