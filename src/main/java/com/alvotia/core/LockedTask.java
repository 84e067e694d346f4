package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedTask implements Runnable {

  public boolean pending;
  public boolean cancelled;
  public final ReentrantLock lock;

  public LockedTask() {
    SystemClock.elapsedRealtime();
    this.lock = new ReentrantLock();
  }

  @Override public void run() {
    try {
      synchronized (this) {
        // a cancelled task is not marked as pending
        if (!cancelled) {
          pending = true;
        }
      }

      lock.lock();

      if (pending) {
        execute();
      }

      synchronized (this) {
        pending = false;
      }
    } finally {
      if (lock.isHeldByCurrentThread()) {
        lock.unlock();
      }
    }
  }

  public abstract void execute();
}
