/*
 * Event holding either a list of strings or an exception. Each constructor sets one field and
 * leaves the other null, and equality compares both fields null-safely.
 */
package com.alvotia.core;

import java.util.List;

public class ListOrError implements Event {
    public final List<String> values;
    public final Exception exception;

    public ListOrError(final WrapperException exception) {
        this.exception = exception;
        this.values = null;
    }

    public ListOrError(final List<String> values) {
        this.values = values;
        this.exception = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ListOrError.class != o.getClass()) {
            return false;
        }

        final ListOrError listOrError = (ListOrError) o;

        // Two fields match when both are null or equals holds, so two error-only instances with
        // equal exceptions are equal.
        if (values != null ? !values.equals(listOrError.values) : listOrError.values != null) {
            return false;
        }
        return exception != null ? exception.equals(listOrError.exception) : listOrError.exception == null;

    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31, using 0 for null, which keeps hashCode
        // consistent with equals.
        int result = values != null ? values.hashCode() : 0;
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
