/*
 * Derives limited mode from whether the address's country code is among the reporter's consent
 * types. Only when that differs from the current mode does it store the new value in preferences,
 * dispatch a BooleanValue2 event, record the opt-out flag in ConsentRepository and pass the value
 * to the reporter.
 */
package com.alvotia.core;

public class OptOutUpdater implements Runnable {

    public final SessionCoordinator owner;
    public final AddressInfo state;

    public OptOutUpdater(SessionCoordinator config, AddressInfo address) {
        this.owner = config;
        this.state = address;
    }

    @Override
    public void run() {
        if (owner.session == null) {
            return;
        }

        AddressInfo location = state;
        if (location == null) {
            return;
        }

        boolean isOptedOut = owner.reporter.getConsentTypes().contains(location.countryCode);
        // An unchanged mode means there is nothing to store or announce, so repeated runs for the
        // same country return here.
        if (isOptedOut == owner.limitedMode) {
            return;
        }

        owner.limitedMode = isOptedOut;
        owner.preferences.createLimitedModeManager().putBoolean("limited_mode", isOptedOut).commit();
        BooleanValue2 evt = new BooleanValue2(isOptedOut);
        ErrorReportingBase base = owner;
        if (!base.isStopped() || !base.isStarted()) {
            base.dispatcher.dispatch(evt);
        }

        ConsentRepository prefs = ConsentRepository.getInstance(CoreUtils.appContext);
        Boolean wasChanged = prefs.optOutFlag.getAndSet(isOptedOut);
        // A null previous flag means none was set before, so the first value is always recorded.
        if (wasChanged == null || wasChanged != isOptedOut) {
            prefs.record("sdk_opt_out", prefs.optOutFlag.get());
        }

        owner.reporter.setEnabled(isOptedOut);
    }

}
