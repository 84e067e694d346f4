package com.alvotia.core;

public class PostedTask extends LockedTask {
  public final SensorSnapshotManager executor;

  public PostedTask(SensorSnapshotManager executor) {
    super();
    this.executor = executor;
  }

  @Override public void execute() {
    executor.runSafely(new Runnable() {
      @Override public void run() {
        SensorSnapshotManager.handleBluetoothTimeout(PostedTask.this.executor, Status.ofMode(10));
      }
    });
  }
}
