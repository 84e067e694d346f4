/*
 * Contract for sending EventPayload4 requests, optionally with KeyedFlags, reporting through
 * Callback.
 */
package com.alvotia.core;

public interface RequestSender {

  void start();

  void send(final EventPayload4 request,
            final Callback callback);

  void send(final EventPayload4 request,
            final KeyedFlags config,
            final Callback callback);

  void cancel();
}
