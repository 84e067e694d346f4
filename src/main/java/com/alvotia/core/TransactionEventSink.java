/*
 * Callback contract for reporting data under an identifier together with EventProperties. The
 * three methods differ only in the data passed: one platform Address, a set of TransactionAddress
 * values, or free text.
 */
package com.alvotia.core;

import android.location.Address;

import com.alvotia.EventProperties;
import com.alvotia.TransactionAddress;

import java.util.Set;

public interface TransactionEventSink {
    void reportAddress(String identifier, Address address, EventProperties eventProperties);

    void reportAddresses(String identifier, Set<TransactionAddress> addresses, EventProperties eventProperties);

    void reportText(String identifier, String text, EventProperties eventProperties);
}
