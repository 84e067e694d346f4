package com.alvotia.core;

/**
 * The failure step of a {@link TaskRunner} ({@link TaskRunner.Builder#setFinalStep(ErrorCallback)}): it gets the
 * error that stopped the runner. Subclasses override {@link #onError(Throwable)} or {@link #onFailure(Throwable)}.
 */
public abstract class ErrorCallback implements Converter {

    /**
     * Called with the error that stopped the runner; hands it to {@link #onFailure(Throwable)} unless overridden.
     */
    public void onError(Throwable error) {
        onFailure(error);
    }

    /**
     * Called by the default {@link #onError(Throwable)}; does nothing unless overridden.
     */
    public void onFailure(Throwable error) {
    }

    @Override
    public Object convert(Object input) {
        onError((Throwable) input);
        return null;
    }
}
