package com.alvotia.core;

public class TaskSpec {
    public final int maxRetries;
    public final long intervalMillis;
    public final long delayMillis;
    public final long windowMillis;
    public final String name;
    public final String label;
    public final ParamMap policy;
    public final int priority;
    public final int attempts;
    public final boolean requiresNetwork;
    public final boolean persistent;
    public final boolean exclusive;
    public final Long deadlineMillis;
    public final Class<?> targetClass;

    public TaskSpec(Builder builder) {
        maxRetries = Builder.getMaxRetries(builder);
        intervalMillis = Builder.getIntervalMillis(builder);
        delayMillis = Builder.getDelayMillis(builder);
        windowMillis = Builder.getWindowMillis(builder);
        targetClass = Builder.getTargetClass(builder);
        name = Builder.getName(builder);
        label = Builder.getLabel(builder);
        policy = Builder.getPolicy(builder);
        priority = Builder.getPriority(builder);
        attempts = Builder.getAttempts(builder);
        requiresNetwork = Builder.isRequiresNetwork(builder);
        deadlineMillis = Builder.getDeadlineMillis(builder);
        persistent = Builder.isPersistent(builder);
        exclusive = Builder.isExclusive(builder);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getWindowMillis() {
        return windowMillis;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public ParamMap getPolicy() {
        return policy;
    }

    public int getPriority() {
        return priority;
    }

    public int getAttempts() {
        return attempts;
    }

    public boolean isRequiresNetwork() {
        return requiresNetwork;
    }

    public Long getDeadlineMillis() {
        return deadlineMillis;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public boolean hasInterval() {
        return intervalMillis != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TaskSpec.class != o.getClass()) {
            return false;
        }

        TaskSpec that = (TaskSpec) o;

        if (maxRetries != that.maxRetries) {
            return false;
        }
        if (intervalMillis != that.intervalMillis) {
            return false;
        }
        if (delayMillis != that.delayMillis) {
            return false;
        }
        if (windowMillis != that.windowMillis) {
            return false;
        }
        if (priority != that.priority) {
            return false;
        }
        if (attempts != that.attempts) {
            return false;
        }
        if (requiresNetwork != that.requiresNetwork) {
            return false;
        }
        if (persistent != that.persistent) {
            return false;
        }
        if (exclusive != that.exclusive) {
            return false;
        }
        if (targetClass != null ? !targetClass.equals(that.targetClass) : that.targetClass != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        if (policy != null ? !policy.equals(that.policy) : that.policy != null) {
            return false;
        }
        return deadlineMillis != null ? deadlineMillis.equals(that.deadlineMillis)
            : that.deadlineMillis == null;

    }

    @Override
    public int hashCode() {
        int result = maxRetries;
        result = 31 * result + (int) (intervalMillis ^ (intervalMillis >>> 32));
        result = 31 * result + (int) (delayMillis ^ (delayMillis >>> 32));
        result = 31 * result + (int) (windowMillis ^ (windowMillis >>> 32));
        result = 31 * result + (targetClass != null ? targetClass.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (policy != null ? policy.params.hashCode() : 0);
        result = 31 * result + priority;
        result = 31 * result + attempts;
        result = 31 * result + (requiresNetwork ? 1 : 0);
        result = 31 * result + (deadlineMillis != null ? deadlineMillis.hashCode() : 0);
        result = 31 * result + (persistent ? 1 : 0);
        result = 31 * result + (exclusive ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        public int maxRetries;
        public long intervalMillis;
        public long delayMillis;
        public long windowMillis;
        public String name;
        public String label;
        public ParamMap policy;
        public int priority;
        public int attempts;
        public boolean requiresNetwork;
        public Long deadlineMillis;
        public boolean persistent;
        public boolean exclusive;
        public Class<?> targetClass;

        public static int getMaxRetries(Builder builder) {
            return builder.maxRetries;
        }

        public static long getIntervalMillis(Builder builder) {
            return builder.intervalMillis;
        }

        public static long getDelayMillis(Builder builder) {
            return builder.delayMillis;
        }

        public static long getWindowMillis(Builder builder) {
            return builder.windowMillis;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static ParamMap getPolicy(Builder builder) {
            return builder.policy;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getAttempts(Builder builder) {
            return builder.attempts;
        }

        public static boolean isRequiresNetwork(Builder builder) {
            return builder.requiresNetwork;
        }

        public static Long getDeadlineMillis(Builder builder) {
            return builder.deadlineMillis;
        }

        public static boolean isPersistent(Builder builder) {
            return builder.persistent;
        }

        public static boolean isExclusive(Builder builder) {
            return builder.exclusive;
        }

        public static Class getTargetClass(Builder builder) {
            return builder.targetClass;
        }
    }
}
