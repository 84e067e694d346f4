package com.alvotia.core;

public class NamedItem {

    public String name;
    public String label;
    public HttpRequest origin;
    public int priority;

    public static class Builder {
        public HttpRequest origin;
        public String label;
        public String name;
        public int priority;

        public static HttpRequest getOrigin(Builder builder) {
            return builder.origin;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public NamedItem build() {
            ApiLevels.checkNotNull((Object) name);
            ApiLevels.checkNotNull((Object) label);
            ApiLevels.checkNotNull(origin);
            ApiLevels.checkNotNull(Integer.valueOf(priority));
            return new NamedItem(this);
        }
    }

    public NamedItem(Builder builder) {
        this.name = Builder.getName(builder);
        this.label = Builder.getLabel(builder);
        this.origin = Builder.getOrigin(builder);
        this.priority = Builder.getPriority(builder);
    }

    public String getName() {
        return this.name;
    }

}
