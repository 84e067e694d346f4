/*
 * Static entry points for reporting signup, login and payment events. Each short overload fills
 * its missing arguments with null and calls a longer one, so every chain ends in one of three
 * EventTracker calls (trackSignup, trackLogin or trackPayment), which do the actual work. Payments
 * come in two shapes, a varargs array and a Set, and each shape has its own chain.
 */
package com.alvotia;

import android.location.Address;

import com.alvotia.core.EventTracker;

import java.util.Set;

public class AlvotiaTrial {

	public static void trackSignupSent() {
		// The cast picks the String overload, because a bare null would match both the String and
		// the Address one-argument versions and would not compile.
		trackSignupSent((String) null);
	}

	public static void trackSignupSent(String alternativeDeviceId) {
		trackSignupSent(alternativeDeviceId, (Address) null);
	}

	public static void trackSignupSent(String alternativeDeviceId, Address registrationAddress) {
		trackSignupSent(alternativeDeviceId, (EventProperties) null, registrationAddress);
	}

	/**
	 * This is the same chain as the device-id form, entered with the address instead, so the
	 * device id becomes null.
	 */
	public static void trackSignupSent(Address registrationAddress) {
		trackSignupSent((String) null, registrationAddress);
	}

	public static void trackSignupSent(String alternativeDeviceId, EventProperties properties, Address registrationAddress) {
		EventTracker.trackSignup(alternativeDeviceId, properties, registrationAddress);
	}

	public static void trackLoginSucceeded(String userId) {
		trackLoginSucceeded(userId, (String) null);
	}

	public static void trackLoginSucceeded(String userId, String alternativeDeviceId) {
		trackLoginSucceeded(userId, alternativeDeviceId, (EventProperties) null);
	}

	public static void trackLoginSucceeded(String userId, String alternativeDeviceId,
		       EventProperties properties) {
		EventTracker.trackLogin(userId, alternativeDeviceId, properties);
	}

	/**
	 * Called with no arguments, this passes an empty array, so trackPayment receives a null device
	 * id, null properties and zero addresses.
	 */
	public static void trackPaymentSent(TransactionAddress... transactionAddresses) {
		trackPaymentSent((String) null, transactionAddresses);
	}

	public static void trackPaymentSent(String alternativeDeviceId,
			TransactionAddress... transactionAddresses) {
		trackPaymentSent(alternativeDeviceId, (EventProperties) null, transactionAddresses);
	}

	public static void trackPaymentSent(String alternativeDeviceId, EventProperties properties,
			TransactionAddress... transactionAddresses) {
		EventTracker.trackPayment(alternativeDeviceId, properties, transactionAddresses);
	}

	public static void trackPaymentSent(Set<TransactionAddress> transactionAddresses) {
		trackPaymentSent((String) null, transactionAddresses);
	}

	public static void trackPaymentSent(String alternativeDeviceId, Set<TransactionAddress> transactionAddresses) {
		trackPaymentSent(alternativeDeviceId, (EventProperties) null, transactionAddresses);
	}

	public static void trackPaymentSent(String alternativeDeviceId, EventProperties properties, Set<TransactionAddress> transactionAddresses) {
		EventTracker.trackPayment(alternativeDeviceId, properties, transactionAddresses);
	}
}
