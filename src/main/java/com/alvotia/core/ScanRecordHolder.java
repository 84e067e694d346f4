/*
 * Event wrapping one ScanRecord2, with equality and hash taken from the wrapped record. A null
 * record equals only another holder with a null record and hashes to 0.
 */
package com.alvotia.core;

public class ScanRecordHolder implements Event {
    /**
     * Public and writable, so changing it alters equals and hashCode for this holder.
     */
    public ScanRecord2 value;

    public ScanRecordHolder(ScanRecord2 value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                // Requires exactly this class, so a subclass instance is never equal.
                if (ScanRecordHolder.class == o.getClass()) {
                    ScanRecordHolder recordHolder = (ScanRecordHolder) o;
                    ScanRecord2 scanRecord2 = this.value;
                    ScanRecord2 scanRecord3 = recordHolder.value;
                    if (scanRecord2 != null) {
                        return scanRecord2.equals(scanRecord3);
                    }
                    if (scanRecord3 == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ScanRecord2 scanRecord2 = this.value;
        if (scanRecord2 != null) {
            return scanRecord2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Returns Object's identity form, not the record's own text.
        return super.toString();
    }
}
