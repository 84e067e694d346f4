/*
 * Event value holding a version, a ComponentSubscriber of BackoffConfig rules and a set of
 * IntPair3 tags, built from a Builder whose version is fixed when it is created. A null tag set in
 * the builder becomes a new empty HashSet, so tags is never null while rules may be. equals and
 * hashCode use version, rules and tags, treating rules null-safely.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class ScheduleFilter implements Event
{
    public final ComponentSubscriber<BackoffConfig> rules;

    public final Set<IntPair3> tags;

    public final int version;

    /**
     * The tag set stored is the builder's own instance, not a copy, so later changes to it show
     * through.
     */
    public ScheduleFilter(final Builder builder)
    {
        this.version = Builder.getVersion( builder );
        this.rules = Builder.getRules( builder );

        if (Builder.getTags( builder ) != null)
        {
            this.tags = Builder.getTags( builder );
        }
        else
        {
            this.tags = new HashSet<IntPair3>();
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || ScheduleFilter.class != o.getClass())
        {
            return false;
        }

        final ScheduleFilter that = (ScheduleFilter) o;

        if (this.version != that.version)
        {
            return false;
        }
        if (this.rules != null ? !this.rules.equals( that.rules ) : that.rules != null)
        {
            return false;
        }
        // No null check is needed because the constructor always assigns a set.
        return this.tags.equals( that.tags );
    }

    @Override
    public int hashCode()
    {
        // Starts from version and folds in rules, then tags, with multiplier 31, matching the
        // fields equals compares.
        int result = this.version;
        result = 31 * result + (this.rules != null ? this.rules.hashCode() : 0);
        result = 31 * result + this.tags.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        // Gives Object's default string form without field values.
        return super.toString();
    }

    public static class Builder
    {

        public final int version;

        public ComponentSubscriber<BackoffConfig> rules;

        public Set<IntPair3> tags;

        /**
         * version is final and set only here; rules and tags are assigned afterwards through their
         * public fields.
         */
        public Builder(final int version)
        {
            this.version = version;
        }

        public static Set getTags(final Builder builder)
        {
            return builder.tags;
        }

        public static ComponentSubscriber getRules(final Builder builder)
        {
            return builder.rules;
        }

        public static int getVersion(final Builder builder)
        {
            return builder.version;
        }

    }
}
