package com.alvotia.core;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

/**
 * Plain value holder for one cell reading. The constructor that runs fixes radioType: 1 for GSM, 2
 * for LTE, 3 for WCDMA.
 */
public class CellSignalSnapshot
{
    public int radioType;
    public int cellId;
    public int areaCode;
    public int signalDbm;
    public int mobileCountryCode;
    public int mobileNetworkCode;

    /**
     * Gets the mobile country code.
     *
     * @return the mobile country code.
     */
    public int getMobileCountryCode()
    {
        return this.mobileCountryCode;
    }

    /**
     * Gets the mobile network code.
     *
     * @return the mobile network code.
     */
    public int getMobileNetworkCode()
    {
        return this.mobileNetworkCode;
    }

    /**
     * Gets the radio type of the cell: 1 for GSM, 2 for LTE and 3 for WCDMA.
     *
     * @return the radio type of the cell.
     */
    public int getRadioType()
    {
        return this.radioType;
    }

    /**
     * Gets the cell identity (CID for GSM and WCDMA, CI for LTE).
     *
     * @return the CID or CI.
     */
    public int getCellId()
    {
        return this.cellId;
    }

    /**
     * Gets the area code (LAC for GSM and WCDMA, TAC for LTE).
     *
     * @return the area code.
     */
    public int getAreaCode()
    {
        return this.areaCode;
    }

    /**
     * Gets the signal strength.
     *
     * @return the signal strength in dBm.
     */
    public int getSignalDbm()
    {
        return this.signalDbm;
    }

    public CellSignalSnapshot(CellInfoGsm cell)
    {
        this.radioType = 1;

        // When this check fails, only radioType is set and every other field stays 0. All such GSM
        // snapshots are then equal to each other.
        if (ApiLevels.isSupported())
        {
            CellIdentityGsm identity = cell.getCellIdentity();
            CellSignalStrengthGsm signal = cell.getCellSignalStrength();

            this.cellId = identity.getCid();
            this.areaCode = identity.getLac();
            this.signalDbm = signal.getDbm();
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
        }
    }

    public CellSignalSnapshot(CellInfoLte cell)
    {
        this.radioType = 2;

        if (ApiLevels.isSupported())
        {
            CellIdentityLte identity = cell.getCellIdentity();
            CellSignalStrengthLte signal = cell.getCellSignalStrength();

            this.cellId = identity.getCi();
            this.areaCode = identity.getTac();
            this.signalDbm = signal.getDbm();
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
        }
    }

    public CellSignalSnapshot(CellInfoWcdma cell)
    {
        this.radioType = 3;

        // WCDMA is gated by its own check, isWcdmaSupported(), not by isSupported().
        if (ApiLevels.isWcdmaSupported())
        {
            CellIdentityWcdma identity = cell.getCellIdentity();
            CellSignalStrengthWcdma signal = cell.getCellSignalStrength();

            this.cellId = identity.getCid();
            this.areaCode = identity.getLac();
            this.signalDbm = signal.getDbm();
            this.mobileCountryCode = identity.getMcc();
            this.mobileNetworkCode = identity.getMnc();
        }
    }

    public CellSignalSnapshot()
    {
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        // This is an exact class match, not instanceof, so an instance of a subclass is never
        // equal to a CellSignalSnapshot.
        if ((other == null) || (CellSignalSnapshot.class != other.getClass()))
        {
            return false;
        }

        CellSignalSnapshot that = (CellSignalSnapshot)other;

        if (this.radioType != that.radioType)
        {
            return false;
        }

        if (this.cellId != that.cellId)
        {
            return false;
        }

        if (this.areaCode != that.areaCode)
        {
            return false;
        }

        // Signal strength is part of equality, so two readings of the same cell at different
        // strengths are different snapshots.
        if (this.signalDbm != that.signalDbm)
        {
            return false;
        }

        if (this.mobileCountryCode != that.mobileCountryCode)
        {
            return false;
        }

        return (this.mobileNetworkCode == that.mobileNetworkCode);
    }

    @Override
    public int hashCode()
    {
        // This hashes the same six fields that equals compares, so equal snapshots always hash
        // alike. Overflow in the multiplications simply wraps.
        int result = this.radioType;
        result = (31 * result) + this.cellId;
        result = (31 * result) + this.areaCode;
        result = (31 * result) + this.signalDbm;
        result = (31 * result) + this.mobileCountryCode;
        result = (31 * result) + this.mobileNetworkCode;

        return result;
    }

    @Override
    public String toString()
    {
        // This uses Object's class-name-and-hash form, so no field values are printed.
        return super.toString();
    }
}
