/*
 * Holds one event as a name, a category, a flag, a source, a detail and a map of extra values,
 * filled from a Builder through its public fields or its chained setters. The constructor takes
 * each Builder field as is, and toBuilder goes the other way for edits. equals and hashCode cover
 * all six fields, with null treated as a value of its own.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

public class EventPayload4 implements Event {
    /**
     * The map reference comes straight from the Builder, so this field and that Builder point at
     * the same map; final fixes only the reference.
     */
    public final Map<String, Serializable> extras;
    public final String name;
    public final String category;
    public final boolean flagged;
    public final String source;
    public final String detail;

    public EventPayload4(final Builder builder) {
        extras = Builder.getExtras(builder);
        name = Builder.getName(builder);
        category = Builder.getCategory(builder);
        flagged = Builder.getFlagged(builder);
        source = Builder.getSource(builder);
        detail = Builder.getDetail(builder);
    }

    public static class Builder {
        public Map<String, Serializable> extras;
        public String name;
        public String category;
        /**
         * Primitive, so it defaults to false when never set and can never be null.
         */
        public boolean flagged;
        public String source;
        public String detail;

        public Builder() {
        }

        /**
         * Stores the given string in source and returns this same Builder, so calls can be
         * chained.
         */
        public Builder setOnSuccess(String source) {
            this.source = source;
            return this;
        }

        /**
         * Stores the given string in detail and likewise returns this Builder.
         */
        public Builder setOnFailure(String detail) {
            this.detail = detail;
            return this;
        }

        public static Map getExtras(final Builder builder) {
            return builder.extras;
        }

        public static String getName(final Builder builder) {
            return builder.name;
        }

        public static String getCategory(final Builder builder) {
            return builder.category;
        }

        public static boolean getFlagged(final Builder builder) {
            return builder.flagged;
        }

        public static String getSource(final Builder builder) {
            return builder.source;
        }

        public static String getDetail(final Builder builder) {
            return builder.detail;
        }
    }

    /**
     * Returns a new Builder holding the values of this object.
     *
     * @return a new Builder holding the values of this object
     */
    public Builder toBuilder() {
        // Fields are copied by reference, so the extras map is shared between this object and the
        // new Builder, and changing its contents through either one changes both.
        final Builder builder = new Builder();
        builder.extras = extras;
        builder.name = name;
        builder.category = category;
        builder.flagged = flagged;
        builder.source = source;
        builder.detail = detail;
        return builder;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        int result = extras != null ? extras.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        // flagged adds 1 when true and 0 when false. For example, with every other field null the
        // result is 961 when flagged (the 1 is multiplied by 31 twice more) and 0 when not.
        result = 31 * result + (flagged ? 1 : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (EventPayload4.class != obj.getClass())) {
            return false;
        }

        final EventPayload4 that = (EventPayload4) obj;

        // The primitive flag is compared first, before any of the object fields.
        if (flagged != that.flagged) {
            return false;
        }
        if ((extras != null) ? !extras.equals(that.extras) : (that.extras != null)) {
            return false;
        }
        if ((name != null) ? !name.equals(that.name) : (that.name != null)) {
            return false;
        }
        if ((category != null) ? !category.equals(that.category) : (that.category != null)) {
            return false;
        }
        if ((source != null) ? !source.equals(that.source) : (that.source != null)) {
            return false;
        }
        return (detail != null) ? detail.equals(that.detail) : (that.detail == null);
    }

}
