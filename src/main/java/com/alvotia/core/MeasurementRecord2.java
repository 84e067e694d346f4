package com.alvotia.core;

public class MeasurementRecord2 {

    public final String label;
    public final Integer count;
    public final double score;

    public MeasurementRecord2(Builder builder) {
        this.label = Builder.labelOf(builder);
        this.count = Builder.countOf(builder);
        this.score = Builder.scoreOf(builder);
    }

    public double getScore() {
        return this.score;
    }

    @SuppressWarnings({"UnusedDeclaration", "UnnecessaryLocalVariable"})
    public static class Builder {

        public String label;
        public Integer count;
        public double score;

        public static String labelOf(Builder builder) {
            return builder.label;
        }

        public static Integer countOf(Builder builder) {
            return builder.count;
        }

        public static double scoreOf(Builder builder) {
            return builder.score;
        }
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        MeasurementRecord2 that = (MeasurementRecord2) object;

        if (Double.compare(that.score, score) != 0) {
            return false;
        }
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return count != null ? count.equals(that.count) : that.count == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = label != null ? label.hashCode() : 0;
        result = 31 * result + (count != null ? count.hashCode() : 0);
        temp = Double.doubleToLongBits(score);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public String getLabel() {
        return label;
    }

    public Integer getCount() {
        return count;
    }

    @SuppressWarnings("UnnecessaryCallToSuper")
    @Override
    public String toString() {
        return super.toString();
    }
}
