/*
 * Key made of a label, a code and a count, compared field by field, where null equals only null.
 */
package com.alvotia.core;

public class CacheKey
{
    public String label;

    public String code;

    public Integer count;

    public CacheKey(final String label, final String code, final Integer count)
    {
        super();
        this.label = label;
        this.code = code;
        this.count = count;
    }

    /**
     * Label-only keys leave code and count null. They equal a three-argument key only when that
     * key's code and count are also null.
     */
    public CacheKey(final String label)
    {
        super();
        this.label = label;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        final CacheKey other = (CacheKey) obj;
        if (label != null ? !label.equals(other.label) : other.label != null) {
            return false;
        }
        if (code != null ? !code.equals(other.code) : other.code != null) {
            return false;
        }
        if (count != null) {
            return count.equals(other.count);
        }
        return other.count == null;
    }

    @Override
    public int hashCode()
    {
        final int labelHash = label == null ? 0 : label.hashCode();
        final int partial = 31 * labelHash;
        final int codeHash = code == null ? 0 : code.hashCode();
        // The result is (31·labelHash + codeHash)·31 + countHash, with null counting as 0.
        // Example: null label and code with count 5 hash to 5.
        final int combined = 31 * (partial + codeHash);
        final int countHash = count == null ? 0 : count.hashCode();
        return combined + countHash;
    }

    @Override
    public String toString()
    {
        // Returns Object's default text, so two equal keys still print differently.
        return super.toString();
    }
}
