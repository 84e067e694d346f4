package com.alvotia.core;

public class ErrorReporter implements ErrorCallback2 {
    public EventLogger logger;
    public LogCategory category;
    public String message;

    public ErrorReporter(EventLogger logger, LogCategories.Category category, String message) {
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
