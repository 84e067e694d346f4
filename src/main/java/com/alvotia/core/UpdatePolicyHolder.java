/*
 * Wraps an update policy choice, with a factory for the disabled policy.
 */
package com.alvotia.core;

public class UpdatePolicyHolder {

    public UpdatePolicyHolder(UpdatePolicyHolder.UpdatePolicy updatePolicy) {
    }

    public static UpdatePolicyHolder createDisabled() {
        return new UpdatePolicyHolder(UpdatePolicyHolder.UpdatePolicy.DISABLED);
    }

    public enum UpdatePolicy {
        DISABLED,
        DEFAULT,
        FORCE_UPDATE
    }
}
