/*
 * Value object describing a transaction: several ids, a user address, a set of transaction
 * addresses and string properties, all taken from a Builder with public fields. It offers getters,
 * a map-style string of selected fields, and field-by-field equality and hashing.
 */
package com.alvotia.core;

import com.alvotia.TransactionAddress;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TransactionInfo {

    public final UserAddress userAddress;
    public final String accountId, transactionId, signupId, installId;
    public final Set<TransactionAddress> transactionAddresses;
    public final Map<String, String> properties;

    /**
     * Copies references, not contents, so later changes to the builder's set or map are visible
     * here; fields left null in the builder stay null.
     */
    public TransactionInfo(Builder builder) {
        this.accountId = builder.accountId;
        this.signupId = builder.signupId;
        this.installId = builder.installId;
        this.transactionId = builder.transactionId;
        this.userAddress = builder.userAddress;
        this.transactionAddresses = builder.transactionAddresses;
        this.properties = builder.properties;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSignupId() {
        return signupId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public Set<TransactionAddress> getTransactionAddresses() {
        return transactionAddresses;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getInstallId() {
        return installId;
    }

    /**
     * Collects fields into a HashMap and returns the map's toString, so entries come out in hash
     * order, not the order added. installId is not included; userAddress, transactionAddresses and
     * properties are added only when non-null, each as its own toString text, so a null
     * userAddress simply leaves that key out.
     */
    public String toQueryString() {
        Map<String, String> parameters = new HashMap<>();
        AttributeMap.putIfNotNull(parameters, "accountId", accountId);
        AttributeMap.putIfNotNull(parameters, "signupId", signupId);
        AttributeMap.putIfNotNull(parameters, "transactionId", transactionId);
        if (userAddress != null) {
            parameters.put("userAddress", userAddress.toString());
        }
        if (transactionAddresses != null) {
            parameters.put("transactionAddresses", transactionAddresses.toString());
        }
        if (properties != null) {
            parameters.put("properties", properties.toString());
        }

        return parameters.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransactionInfo that = (TransactionInfo) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (signupId != null ? !signupId.equals(that.signupId) : that.signupId != null)
            return false;
        if (installId != null ? !installId.equals(that.installId) : that.installId != null)
            return false;
        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
            return false;
        if (userAddress != null ? !userAddress.equals(that.userAddress) : that.userAddress != null)
            return false;
        if (transactionAddresses != null ? !transactionAddresses.equals(that.transactionAddresses) : that.transactionAddresses != null)
            return false;
        return properties != null ? properties.equals(that.properties) : that.properties == null;
    }

    @Override
    public int hashCode() {
        int result = accountId != null ? accountId.hashCode() : 0;
        result = 31 * result + (signupId != null ? signupId.hashCode() : 0);
        result = 31 * result + (installId != null ? installId.hashCode() : 0);
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        result = 31 * result + (userAddress != null ? userAddress.hashCode() : 0);
        result = 31 * result + (transactionAddresses != null ? transactionAddresses.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses Object's identity form, not the fields; toQueryString gives the readable field
        // dump.
        return super.toString();
    }

    /**
     * Mutable holder with no validation: set the wanted fields, then pass it to the
     * TransactionInfo constructor.
     */
    public static class Builder {
        public String accountId;
        public Map<String, String> properties;
        public String signupId;
        public String transactionId;
        public String installId;
        public UserAddress userAddress;
        public Set<TransactionAddress> transactionAddresses;
    }
}
