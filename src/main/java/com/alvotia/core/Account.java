package com.alvotia.core;

import java.util.List;

/**
 * A network interface of the device: its name and its addresses (see AccountReader).
 */
public class Account {
    public final String name;
    public final List<String> types;

    public Account(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return types;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Account.class != o.getClass()) {
            return false;
        }
        Account that = (Account) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return types != null ? types.equals(that.types) : that.types == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        return 31 * result + (types != null ? types.hashCode() : 0);
    }
}
