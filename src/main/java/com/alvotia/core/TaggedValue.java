package com.alvotia.core;

public class TaggedValue {
    public String key;
    public WrapperException value;

    public TaggedValue(String key) {
        this.key = key;
    }

    public TaggedValue(WrapperException value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TaggedValue.class != o.getClass()) {
            return false;
        }
        TaggedValue other = (TaggedValue) o;
        if (key != null ? !key.equals(other.key) : other.key != null) {
            return false;
        }
        return value != null ? value.equals(other.value) : other.value == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        return 31 * result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
