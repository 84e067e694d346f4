package com.alvotia;

/**
 * Holds the outcome of an asynchronous SDK call: whether it succeeded, and the value it produced.
 *
 * @param <T> the type of the result data.
 */
public class Result<T> {

    private final boolean successful;
    private final T result;

    public Result(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /**
     * Tells if the call succeeded.
     *
     * @return true if the call succeeded.
     */
    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Returns the value produced by the call.
     *
     * @return the result data, or null if there is none.
     */
    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "Result{successful=" + successful + ", result=" + result + '}';
    }
}
