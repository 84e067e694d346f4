/*
 * Turns an error into a scheduled task. When a sink is set, it is cast to
 * CollectionManager.TaskCallback, and a RunnableTrigger wrapping it is scheduled on that
 * callback's outer executor. A null sink makes the error a no-op.
 */
package com.alvotia.core;

public class ErrorCallbackBinder extends ErrorCallback {
    public final Reporter.ReportSink callback;

    public ErrorCallbackBinder(Reporter reporter, Reporter.ReportSink reportSink) {
        super();
        this.callback = reportSink;
    }

    @Override
    public void onError(Throwable error) {
        Reporter.ReportSink reportSink = callback;
        if (reportSink != null) {
            CollectionManager.TaskCallback taskCallback = (CollectionManager.TaskCallback) reportSink;
            taskCallback.outer.executor.schedule(CollectionManager.tag, LogCategories.errorCategory,
                    new RunnableTrigger(taskCallback));
        }
    }
}
