/*
 * Decides whether consent is in effect by combining three inputs in computeGiven: the per-device
 * state in consentState, a remote flag read from settings and an SDK flag set through setEnabled.
 * Consent counts as given only when none of the three is true. setEnabled, updateConsent and the
 * ConsentEvent handler each compute the combined value before and after their change and send a
 * FlagEvent only when it flips. updateConsent also saves new state through the ConsentRepository
 * and sends KeyWrapper4 when the device entries changed. The flags sit in atomic fields that both
 * callers and the event handler read and write.
 */
package com.alvotia.core;

import com.alvotia.ConsentState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentManager implements ConsentManager2 {
	public EventRegistration<ConsentEvent> consentSubscription;
	/**
	 * Starts as the builder's consent and is replaced only by updateConsent; isRequired, getId and
	 * the handler call methods on it, so it must be non-null before they run.
	 */
	public final AtomicReference<ConsentState2> consentState;
	public final  AtomicBoolean remoteDenied;
	public final AtomicBoolean requiredFlag;
	public final AtomicBoolean sdkDenied;
	public final ConsentRepository consentStore;
	public final KeyValueStore settings;
	/**
	 * Not atomic: the handler swaps in a whole new set, and getConsentTypes returns whichever set
	 * is current.
	 */
	public Set<String> consentKeys;
	public final EventDispatcher eventBus;
	/**
	 * One set shared by every instance and passed as the second argument of the consent-type
	 * lookup; nothing in this class adds to it.
	 */
	public static final Set<String> allConsentKeys = new HashSet<String>();

	public static class ConsentBuilder {
		public KeyValueStore settings;
		public ConsentState2 consent = null;
		public boolean required = false;
		public boolean sdkDenied = false;
		public ConsentRepository store = null;
		public EventDispatcher eventBus;

		public ConsentBuilder setSettings(KeyValueStore settings) {
			this.settings = settings;
			return this;
		}

		public ConsentBuilder setConsent(ConsentState2 consent) {
			this.consent = consent;
			return this;
		}

		public ConsentBuilder setStore(ConsentRepository store) {
			this.store = store;
			return this;
		}

		public ConsentBuilder setRequired(boolean required) {
			this.required = required;
			return this;
		}

		public ConsentBuilder setSdkDenied(boolean sdkDenied) {
			this.sdkDenied = sdkDenied;
			return this;
		}
		
		public ConsentManager build() {
			return new ConsentManager(this);
		}

		public ConsentBuilder setEventBus(EventDispatcher eventBus) {
			this.eventBus = eventBus;
			return this;
		}

		public static boolean isSdkDenied(ConsentBuilder b) {
			return b.sdkDenied;
		}

		public static KeyValueStore getSettings(ConsentBuilder b) {
			return b.settings;
		}

		public static ConsentState2 getConsent(ConsentBuilder b) {
			return b.consent;
		}

		public static ConsentRepository getStore(ConsentBuilder b) {
			return b.store;
		}

		public static boolean isRequired(ConsentBuilder b) {
			return b.required;
		}

		public static EventDispatcher getEventBus(ConsentBuilder b) {
			return b.eventBus;
		}
	}

	public ConsentManager(ConsentBuilder b) {
		this.settings = ConsentBuilder.getSettings(b);
		this.consentState = new AtomicReference<ConsentState2>(ConsentBuilder.getConsent(b));
		// Settings are read right away, so the builder's settings must be non-null.
		this.remoteDenied = new AtomicBoolean(settings.getBoolean(StringConstants10.stringConstant072, false));
		this.requiredFlag = new AtomicBoolean(ConsentBuilder.isRequired(b));
		this.sdkDenied = new AtomicBoolean(ConsentBuilder.isSdkDenied(b));
		this.eventBus = ConsentBuilder.getEventBus(b);
		this.consentKeys = settings.getStringSet(StringConstants10.stringConstant073, allConsentKeys);
		this.consentStore = ConsentBuilder.getStore(b);
		// The handler is only built here; it receives nothing until reset subscribes it to
		// ConsentEvent.
		this.consentSubscription = new EventRegistration<ConsentEvent>(LogCategories.mainCategory, ConsentManager2.class.getName(), new EventHandler<ConsentEvent>() {
			@Override
			public void handle(ConsentEvent event) {
				// Reloads the remote flag and the consent types from the settings.
				boolean remoteDenied = ConsentManager.this.settings.getBoolean(StringConstants10.stringConstant072, false);
				// Computed before the remote flag is stored, so it reflects the old flag: with no
				// other input blocking, an old flag of false and a new flag of true give true here
				// and false below, which sends FlagEvent(false).
				boolean wasRequired = ConsentManager.this.isRequired();
				final boolean newConsentState = ConsentManager.this.computeGiven(ConsentManager.this.consentState.get().hasNoGranted(), remoteDenied, ConsentManager.this.sdkDenied.get());
				ConsentManager.this.remoteDenied.set(remoteDenied);
				if (wasRequired != newConsentState) {
					ConsentManager.this.dispatchChange(newConsentState);
				}
				// Consent types are refreshed after any FlagEvent, so a listener running during
				// that dispatch still sees the previous set.
				ConsentManager.this.consentKeys = ConsentManager.this.settings.getStringSet(StringConstants10.stringConstant073, allConsentKeys);
			}
		});
	}

	@Override
	public void reset() {
		// A null bus makes reset do nothing, but dispatchChange and updateConsent use the bus
		// unchecked and need it set.
		if (eventBus != null) {
			eventBus.subscribe(ConsentEvent.class, consentSubscription);
		}
	}

	@Override
	public boolean isAllowed() {
		// Returns the raw remote flag, which getId reports as not_given_remote when true; it is
		// not the combined result.
		return remoteDenied.get();
	}

	@Override
	public boolean isPersisted() {
		// Returns the SDK flag last set by setEnabled or taken from the builder.
		return sdkDenied.get();
	}

	@Override
	public boolean isRequired() {
		// The combined value that every FlagEvent change is measured against.
		return computeGiven(consentState.get().hasNoGranted(), remoteDenied.get(), sdkDenied.get());
	}

	@Override
	public boolean hasConsent() {
		// Returns the builder's required setting, which nothing in this class changes afterwards;
		// getId uses it to turn an all-undefined state into not_given.
		return requiredFlag.get();
	}

	@Override
	public void grant(Set<String> deviceIds) {
		// Starts from the repository's current state, not the in-memory consentState, and marks
		// the given devices before updateConsent saves it and sends events.
		ConsentState2 cs = consentStore.getCurrent();
		 updateConsent(ConsentState2.withStatus(cs, deviceIds, "given_explicit"));
	}

	@Override
	public void revoke(Set<String> deviceIds) {
		 ConsentState2 cs = consentStore.getCurrent();
		 updateConsent(ConsentState2.withStatus(cs, deviceIds, "denied"));
	}

	@Override
	public Map<String, ConsentState> getConsentStates(Set<String> deviceIds) {
		Map<String, ConsentState> result = new HashMap<String, ConsentState>();
		ConsentState2 cs = consentStore.getCurrent();
		for (DeviceSessionRecord e : cs.entries) {
			if (deviceIds.contains(e.deviceId)) {
				if (e.sessionToken.equals("given_explicit")) {
					result.put(e.deviceId, ConsentState.GIVEN);
				} else if (e.sessionToken.equals("denied")) {
					result.put(e.deviceId, ConsentState.DENIED);
				} else {
					result.put(e.deviceId, ConsentState.UNDEFINED);
				}
			}
		}
		return result;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The argument is stored as the SDK flag, which blocks consent when true: with nothing
		// else blocking, setEnabled(true) moves the combined value from true to false and sends
		// FlagEvent(false), while repeating the same value sends nothing.
		boolean wasGiven = isRequired();
		boolean newConsentState = computeGiven(consentState.get().hasNoGranted(), remoteDenied.get(), enabled);
		this.sdkDenied.set(enabled);
		if (wasGiven != newConsentState) {
			dispatchChange(newConsentState);
		}
	}

	@Override
	public Set<String> getConsentTypes() {
		return consentKeys;
	}

	@Override
	public String getId() {
		// Checks run in priority order: the remote flag, the SDK flag, any granted entry, then a
		// scan where the first denied entry wins. Entries that are all undefined, or no entries at
		// all, give not_given when the required flag is set. With no granted entry, [undefined,
		// denied] gives not_given, and [undefined, other] gives not_required whatever the flag.
		if (remoteDenied.get()) {
			return "not_given_remote";
		} else if(sdkDenied.get()) {
			return "not_given_sdk";
		} else if (consentState.get().hasAnyGranted()) {
			return "given";
		} else {
			boolean allUndefined = true;
			for (DeviceSessionRecord e : consentState.get().entries) {
				if ("denied".equals(e.sessionToken)) {
					return "not_given";
				}
				allUndefined &= "undefined".equals(e.sessionToken);
			}
			if (allUndefined && requiredFlag.get()) {
				return "not_given";
			}
			return "not_required";
		}
	}

	@Override
	public ConsentState2 getPolicy() {
		return consentState.get();
	}

	public void updateConsent(ConsentState2 newConsent) {
		// The combined value is taken before the swap, and the new state is saved to the
		// repository before it replaces the in-memory one.
		boolean wasAllowed = isRequired();
		consentStore.save(newConsent);
		ConsentState2 oldConsent = consentState.getAndSet(newConsent);
		ConsentState2 consentState = this.consentState.get();
		final boolean hasNoGranted = consentState.hasNoGranted();
		boolean remoteDenied = this.remoteDenied.get();
		boolean sdkDenied = this.sdkDenied.get();
		boolean nowAllowed = computeGiven(hasNoGranted, remoteDenied, sdkDenied);
		boolean isUpdate = true;
		// Entries are compared with equals, so writing back statuses identical to the old ones
		// sends no KeyWrapper4; with no previous state the change always counts.
		if ((oldConsent != null) && (newConsent.entries.equals(oldConsent.entries))){
			isUpdate = false;
		}
		// When both apply, FlagEvent goes out before KeyWrapper4.
		if (wasAllowed != nowAllowed) {
			dispatchChange(nowAllowed);
		}
		if (isUpdate) {
			eventBus.dispatch(new KeyWrapper4(this.consentState.get()));
		}
	}

	public final void dispatchChange(boolean allowed) {
		eventBus.dispatch(new FlagEvent(allowed));
	}

	/**
	 * Returns true only when all three arguments are false; for example (false, false, false)
	 * gives true and (false, true, false) gives false.
	 */
	public final boolean computeGiven(boolean hasNotGrantedOffline, boolean hasNotGrantedRemote, boolean hasNotGrantedStored) {
		return (!(hasNotGrantedOffline || hasNotGrantedRemote || hasNotGrantedStored));
	}
}
