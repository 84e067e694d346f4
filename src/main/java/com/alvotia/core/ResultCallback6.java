/*
 * One-shot bridge from a callback to a waiting thread: complete stores the string in the shared
 * AtomicReference and then releases the latch.
 */
package com.alvotia.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class ResultCallback6 implements Marker{
  public final AtomicReference result;
  public final CountDownLatch done;

  public ResultCallback6(AppInfoCollector2 tracker, AtomicReference result, CountDownLatch latch) {
    this.result = result;
    this.done = latch;
  }

  public void complete(String value) {
    // The value is set before countDown, so a thread returning from await on the latch sees it.
    this.result.set(value);
    this.done.countDown();
  }

}
