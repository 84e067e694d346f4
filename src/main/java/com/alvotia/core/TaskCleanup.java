package com.alvotia.core;

/**
 * The success step of a request runner ({@link CoreUtils#createRequest}): finishes the handle and hands the parsed
 * reply to the callback, unless the request was cancelled.
 *
 * @param <T> type of the parsed reply
 */
public class TaskCleanup<T> implements Converter<T, Object> {

    public final RequestHandle<T> handle;
    public final ResultCallback2<T> callback;

    public TaskCleanup(RequestHandle<T> handle, ResultCallback2<T> callback) {
        this.handle = handle;
        this.callback = callback;
    }

    @Override
    public Object convert(T result) {
        if (handle.cancel() && callback != null) {
            callback.onResult(result);
        }
        return null;
    }
}
