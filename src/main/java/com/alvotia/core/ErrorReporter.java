package com.alvotia.core;

public class ErrorReporter implements ErrorCallback2 {
    public EventLogger logger;
    public LogCategories.LogCategory category;
    public String message;

    public ErrorReporter(EventLogger logger, LogCategories.LogCategory category, String message) {
        this.logger = logger;
        this.category = category;
        this.message = message;
    }

    @Override
    public void onError(Throwable throwable) {
        if (logger != null) {
            logger.log(message, throwable, category, false);
        }
    }
}
