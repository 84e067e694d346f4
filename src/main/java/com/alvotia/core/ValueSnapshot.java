/*
 * An immutable snapshot of four nullable Long values and a nullable Boolean, copied from a mutable
 * ValueSnapshotData. It has null-aware value equality and hashing. Reassigning fields on the data
 * object later does not affect a snapshot already built.
 */
package com.alvotia.core;

public class ValueSnapshot {

    public final Long firstLong;
    public final Long secondLong;
    public final Long thirdLong;
    public final Long fourthLong;
    public final Boolean flag;

    /**
     * A null data argument fails with NullPointerException in the first getter.
     */
    public ValueSnapshot(ValueSnapshotData data) {
        firstLong = ValueSnapshotData.getFirstLong(data);
        secondLong = ValueSnapshotData.getSecondLong(data);
        thirdLong = ValueSnapshotData.getThirdLong(data);
        fourthLong = ValueSnapshotData.getFourthLong(data);
        flag = ValueSnapshotData.getFlag(data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ValueSnapshot.class != o.getClass()) return false;

        ValueSnapshot that = (ValueSnapshot) o;

        // Two nulls count as equal, but a null against a value does not.
        if (firstLong != null ? !firstLong.equals(that.firstLong) : that.firstLong != null) return false;
        if (secondLong != null ? !secondLong.equals(that.secondLong) : that.secondLong != null) return false;
        if (thirdLong != null ? !thirdLong.equals(that.thirdLong) : that.thirdLong != null) return false;
        if (fourthLong != null ? !fourthLong.equals(that.fourthLong) : that.fourthLong != null) return false;
        return flag != null ? flag.equals(that.flag) : that.flag == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so a snapshot with every field null hashes to 0. With only
        // firstLong = 5 set, the result is 5 * 31^4 = 4617605.
        int result = firstLong != null ? firstLong.hashCode() : 0;
        result = 31 * result + (secondLong != null ? secondLong.hashCode() : 0);
        result = 31 * result + (thirdLong != null ? thirdLong.hashCode() : 0);
        result = 31 * result + (fourthLong != null ? fourthLong.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * A mutable holder that is filled field by field and then passed to the ValueSnapshot
     * constructor. Its static getters read the fields of the instance they are given.
     */
    public static class ValueSnapshotData {
        public Long firstLong;
        public Long secondLong;
        public Long thirdLong;
        public Long fourthLong;
        public Boolean flag;

        public static Long getFirstLong(ValueSnapshotData data) {
            return data.firstLong;
        }

        public static Long getSecondLong(ValueSnapshotData data) {
            return data.secondLong;
        }

        public static Long getThirdLong(ValueSnapshotData data) {
            return data.thirdLong;
        }

        public static Long getFourthLong(ValueSnapshotData data) {
            return data.fourthLong;
        }

        public static Boolean getFlag(ValueSnapshotData data) {
            return data.flag;
        }

    }

}
