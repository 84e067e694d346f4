package com.alvotia.core;

import com.alvotia.TransactionAddress;

import java.util.HashMap;
import java.util.Set;

/**
 * The transaction data of a trial event ({@link ReportEventData}), read from its {@link TransactionInfo}.
 */
public class KindInfo {

    public final String identifier;
    public final String category;
    public final String value;
    public final String detail;
    public final HashMap<String, String> extras;
    public final AddressParser state;
    public final Set<AddressRecord> addresses;

    public KindInfo(TransactionInfo info) {
        this.identifier = info.accountId;
        this.category = info.signupId;
        this.value = info.transactionId;
        this.detail = info.installId;
        this.extras = info.properties != null ? new HashMap<String, String>(info.properties) : null;
        this.state = info.userAddress != null ? new AddressParser(info.userAddress) : null;
        Set<TransactionAddress> transactionAddresses = info.transactionAddresses;
        this.addresses = transactionAddresses != null ? AddressRecord.fromAddresses(transactionAddresses) : null;
    }
}
