/*
 * Public entry points that queue signup, login and payment tracking. Each full overload reads the
 * shared application context from CoreUtils, asks ApiLevels whether the call is available, checks
 * the required identifier, and hands a SignupTask, LoginTask or PaymentTask to
 * TrackingDispatcher.runWhenReady. The shorter overloads fill missing arguments with null and
 * delegate to a full one. The full overloads catch any Throwable and log a warning instead of
 * passing it to the caller.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Address;

import com.alvotia.EventProperties;
import com.alvotia.TransactionAddress;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class to instantiate event tracking tasks.
 *
 **/
public class EventTracker {

	/**
	 * Delegates with null properties and null address.
	 */
	public static void trackSignup(String signupId) {
		trackSignup(signupId, null, null);
	}

	public static void trackLogin(String accountId, String loginId, EventProperties properties) {
		try {
			final Context context = CoreUtils.appContext;
			// If checkAvailable returns false, nothing is queued and no warning is logged.
			if (ApiLevels.checkAvailable(context, "trackLoginSucceeded()")) {
				// An exception from either check is caught below and logged as "Could not track
				// login" instead of reaching the caller.
				ApiLevels.requireNonEmpty(accountId, "accountId");
				ApiLevels.requireNonEmpty(loginId, "loginId");
				TrackingDispatcher.runWhenReady(context, new LoginTask(accountId, loginId, properties));
			}
		} catch (final Throwable e) {
			CoreUtils.logWarning("Could not track login");
		}
	}

	public static void trackPayment(String transactionId, EventProperties properties, Set<TransactionAddress> addresses) {
		try {
			final Context context = CoreUtils.appContext;
			if (ApiLevels.checkAvailable(context, "trackPaymentSent()")) {
				// Only the transaction ID is checked; addresses and properties may be null and go
				// into PaymentTask unchanged.
				ApiLevels.requireNonEmpty(transactionId, "transactionId");
				TrackingDispatcher.runWhenReady(context, new PaymentTask(transactionId, addresses, properties));
			}
		} catch (final Throwable e) {
			CoreUtils.logWarning("Could not track transaction");
		}
	}

	public static void trackSignup(String signupId, EventProperties properties, Address address) {
		try {
			final Context context = CoreUtils.appContext;
			if (ApiLevels.checkAvailable(context, "trackSignupSent()")) {
				ApiLevels.requireNonEmpty(signupId, "signupId");
				// The address may be null and is stored in SignupTask as given.
				TrackingDispatcher.runWhenReady(context, new SignupTask(signupId, address, properties));
			}
		} catch (final Throwable e) {
			CoreUtils.logWarning("Could not track signup");
		}
	}

	/**
	 * Passes a null signupId, so the request still goes through the same requireNonEmpty check as
	 * an explicit ID.
	 */
	public static void trackSignup() {
		trackSignup(null, null, null);
	}

	public static void trackSignup(Address address) {
		trackSignup(null, null, address);
	}

	public static void trackSignup(String signupId, Address address) {
		trackSignup(signupId, null, address);
	}

	public static void trackLogin(String accountId) {
		trackLogin(accountId, null, null);
	}

	public static void trackLogin(String accountId, String loginId) {
		trackLogin(accountId, loginId, null);
	}

	public static void trackPayment(String transactionId, TransactionAddress... addresses) {
		trackPayment(transactionId, null, addresses);
	}

	public static void trackPayment(String transactionId, EventProperties properties, TransactionAddress... addresses) {
		// Turns the varargs into a HashSet, so addresses that are equal collapse into one; a null
		// or empty array gives null, not an empty set. Example: (a, a, b) gives a set of two. This
		// runs outside any try block.
		final Set<TransactionAddress> addressesSet = addresses != null && addresses.length > 0 ? new HashSet(Arrays.asList(addresses)) : null;
		trackPayment(transactionId, properties, addressesSet);
	}

	public static void trackPayment(TransactionAddress... addresses) {
		// A TransactionAddress array as third argument resolves to the varargs overload, which
		// builds the set.
		trackPayment(null, null, addresses);
	}

	public static void trackPayment(Set<TransactionAddress> addresses) {
		// A Set argument resolves to the Set overload directly, with no copying.
		trackPayment(null, null, addresses);
	}

	public static void trackPayment(String transactionId, Set<TransactionAddress> addresses) {
		trackPayment(transactionId, null, addresses);
	}
}
