/*
 * Task that, when executed, has its SensorSnapshotManager use runSafely to run the cell-timeout
 * handling with Status.ofMode(8).
 */
package com.alvotia.core;

public class ExecutorTask extends LockedTask {
   public final SensorSnapshotManager executor;

   public ExecutorTask(SensorSnapshotManager executor) {
      this.executor = executor;
   }

   @Override
   public void execute() {
      this.executor.runSafely(new Runnable() {
         @Override
         public void run() {
            SensorSnapshotManager.handleCellTimeout(ExecutorTask.this.executor, Status.ofMode(8));
         }
      });
   }
}
