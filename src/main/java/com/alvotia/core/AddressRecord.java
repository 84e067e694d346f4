package com.alvotia.core;

import com.alvotia.TransactionAddress;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Copy of the type and address of a {@link TransactionAddress}.
 */
public class AddressRecord implements SerializableMarker {

    public String type;
    public Serializable address;

    public AddressRecord() {
    }

    public static Set<AddressRecord> fromAddresses(Set<TransactionAddress> addresses) {
        Set<AddressRecord> result = new HashSet<>();
        for (TransactionAddress address : addresses) {
            result.add(new AddressRecord(address));
        }
        return result;
    }

    public AddressRecord(TransactionAddress record) {
        this.type = record.getType();
        this.address = new AddressParser(UserAddress.fromAddress(record.getAddress())).serialize();
    }
}
