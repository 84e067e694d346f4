/*
 * Forwards each reported Throwable to an EventLogger, along with the stored tag and category and a
 * last argument of false. With a null logger, the error is dropped.
 */
package com.alvotia.core;

public class ErrorReportingCallback implements ErrorCallback2 {
    public EventLogger reporter;
    public LocationCategories.Category trackingInfo;
    public String tag;

    public ErrorReportingCallback(EventLogger eventLogger, LocationCategories.Category category, String tag) {
        this.reporter = eventLogger;
        this.trackingInfo = category;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable throwable) {
        EventLogger reporter = this.reporter;
        if (reporter != null) {
            reporter.log(this.tag, throwable, trackingInfo, false);
        }
    }
}
