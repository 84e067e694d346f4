package com.alvotia.core;

public class KeyValuePair2 {
    public final String key;
    public final Integer value;

    public KeyValuePair2(String key, Integer value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || KeyValuePair2.class != o.getClass()) {
            return false;
        }
        KeyValuePair2 that = (KeyValuePair2) o;
        String str = this.key;
        if (str != null) {
            if (!str.equals(that.key)) {
                return false;
            }
        } else if (that.key != null) {
            return false;
        }
        Integer num = this.value;
        if (num != null) {
            return num.equals(that.value);
        }
        if (that.value == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int result = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.value;
        if (num != null) {
            result = num.hashCode();
        }
        return hashCode + result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
