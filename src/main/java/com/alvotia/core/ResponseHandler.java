/*
 * Receives a byte-array result for its Collector2 owner. On success the bytes are unsealed when
 * compressed is set, then parsed into a TimedData whose timestamp becomes owner.intervalMs, and
 * the result is queued on the TrackerService executor as a SessionCloseTask. On error the
 * exception is queued as a DispatchTask. Both paths skip all work when the owner has no handler
 * and log any Throwable instead of rethrowing it.
 */
package com.alvotia.core;

public class ResponseHandler implements ResultCallback2<byte[]> {
  public final Collector2 owner;
  public final boolean compressed;

  public ResponseHandler(final Collector2 owner, final boolean compressed) {
    this.owner = owner;
    this.compressed = compressed;
  }

  @Override public void onResult(byte[] encoded) {
    try {
      if (this.owner.handler != null) {
        byte[] payload = encoded;
        // A null response is dropped silently.
        if (payload != null) {
          if (this.compressed) {
            payload = CryptoUtil.unsealBytes(payload);
          }

          final String data = new String(payload);
          final TimedData elapsed = CoreUtils.parseStateFromString(data);
          this.owner.intervalMs = elapsed.timestamp;
          // A handler that is not a TrackerService.Adapter throws ClassCastException, which the
          // catch below logs.
          final TrackerService consumer = ((TrackerService.Adapter) this.owner.handler).outer;
          consumer.executor.schedule(TrackerService.EMPTY_TAG, LogCategories.NETWORK,
              new SessionCloseTask(consumer, elapsed));
        }
      }
    } catch (Throwable ex) {
      this.owner.config.log(Collector2.TAG, ex, LogCategories.NETWORK, false);
    }
  }

  @Override public void onError(SdkException e) {
    try {
      if (this.owner.handler != null) {
        final TrackerService consumer = ((TrackerService.Adapter) this.owner.handler).outer;
        consumer.executor.schedule(TrackerService.EMPTY_TAG, LogCategories.NETWORK,
            new DispatchTask(consumer, e));
      }
    } catch (Throwable ex) {
      this.owner.config.log(Collector2.TAG, ex, LogCategories.NETWORK, false);
    }
  }
}
