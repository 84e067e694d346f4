package com.alvotia.core;

public class AddressInfo2 {

    public final String countryCode;
    public final String countryName;
    public final int type;
    public final int level;
    public final int rank;

    public AddressInfo2(final VersionInfo resource) {
        this.countryCode = resource.getTag();
        this.countryName = resource.getLabel();
        this.type = resource.getMajor();
        this.level = resource.getMinor();
        this.rank = resource.getPatch();
    }
}
