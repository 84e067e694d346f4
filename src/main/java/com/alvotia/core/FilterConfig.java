package com.alvotia.core;

import java.util.List;
import java.util.Objects;

public class FilterConfig {
    public List<String> includeList;
    public List<String> excludeList;
    public List<String> tags;
    public List<String> categories;
    public String name;
    public Integer priority;
    public Integer version;

    public FilterConfig(FilterConfigBuilder b) {
        this.includeList = FilterConfigBuilder.getIncludeList(b);
        this.excludeList = FilterConfigBuilder.getExcludeList(b);
        this.tags = FilterConfigBuilder.getTags(b);
        this.categories = FilterConfigBuilder.getCategories(b);
        this.name = FilterConfigBuilder.getName(b);
        this.priority = FilterConfigBuilder.getPriority(b);
        this.version = FilterConfigBuilder.getVersion(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FilterConfig.class != o.getClass()) {
            return false;
        }
        FilterConfig other = (FilterConfig) o;
        return Objects.equals(includeList, other.includeList)
                && Objects.equals(excludeList, other.excludeList)
                && Objects.equals(tags, other.tags)
                && Objects.equals(categories, other.categories)
                && Objects.equals(name, other.name)
                && Objects.equals(priority, other.priority)
                && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        int result = includeList != null ? includeList.hashCode() : 0;
        result = 31 * result + (excludeList != null ? excludeList.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class FilterConfigBuilder {
        public List<String> includeList;
        public List<String> excludeList;
        public List<String> tags;
        public List<String> categories;
        public String name;
        public Integer priority;
        public Integer version;

        public static List getIncludeList(FilterConfigBuilder b) {
            return b.includeList;
        }

        public static List getExcludeList(FilterConfigBuilder b) {
            return b.excludeList;
        }

        public static List getTags(FilterConfigBuilder b) {
            return b.tags;
        }

        public static List getCategories(FilterConfigBuilder b) {
            return b.categories;
        }

        public static String getName(FilterConfigBuilder b) {
            return b.name;
        }

        public static Integer getPriority(FilterConfigBuilder b) {
            return b.priority;
        }

        public static Integer getVersion(FilterConfigBuilder b) {
            return b.version;
        }

        public FilterConfigBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public FilterConfigBuilder setCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public FilterConfigBuilder setIncludeList(List<String> includeList) {
            this.includeList = includeList;
            return this;
        }

        public FilterConfigBuilder setExcludeList(List<String> excludeList) {
            this.excludeList = excludeList;
            return this;
        }

        public FilterConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public FilterConfigBuilder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public FilterConfigBuilder setVersion(Integer version) {
            this.version = version;
            return this;
        }
    }
}
