package com.alvotia.core;

/**
 * The step of a request runner ({@link CoreUtils#createRequest}): sends the request of the handle on the runner's
 * thread and gives the parsed reply to the next step.
 *
 * @param <T> type of the parsed reply
 */
public class UiCallback<T> implements Converter<Object, T> {

    public final RequestHandle<T> handle;

    public UiCallback(RequestHandle<T> handle) {
        this.handle = handle;
    }

    @Override
    public T convert(Object input) throws SdkException {
        return CoreUtils.executeRequest(handle);
    }
}
