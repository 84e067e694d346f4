/*
 * Immutable rectangle edges copied once from a mutable builder whose public fields callers set
 * directly; equality and hashing use all four edges.
 */
package com.alvotia.core;

public class Bounds {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public static class BoundsBuilder {
        public int left;
        public int right;
        public int top;
        public int bottom;

        public static int getLeft(BoundsBuilder builder) {
            return builder.left;
        }

        public static int getRight(BoundsBuilder builder) {
            return builder.right;
        }

        public static int getTop(BoundsBuilder builder) {
            return builder.top;
        }

        public static int getBottom(BoundsBuilder builder) {
            return builder.bottom;
        }
    }

    public Bounds(BoundsBuilder builder) {
        this.left = BoundsBuilder.getLeft(builder);
        this.right = BoundsBuilder.getRight(builder);
        this.top = BoundsBuilder.getTop(builder);
        this.bottom = BoundsBuilder.getBottom(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a plain Bounds even
        // with the same edges.
        if (o == null || Bounds.class != o.getClass()) {
            return false;
        }
        Bounds bounds = (Bounds) o;
        if (this.left != bounds.left) {
            return false;
        }
        if (this.top != bounds.top) {
            return false;
        }
        if (this.right != bounds.right) {
            return false;
        }
        if (this.bottom != bounds.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds left, right, top and bottom in that order with factor 31; for example 1, 2, 3, 4
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.right) * 31) + this.top) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // Keeps Object's default text of class name and hash code.
        return super.toString();
    }
}
