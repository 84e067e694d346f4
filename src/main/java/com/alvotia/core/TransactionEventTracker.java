package com.alvotia.core;

import android.location.Address;

import com.alvotia.EventProperties;
import com.alvotia.TransactionAddress;

import java.util.Set;

/**
 * Sends the trial events ({@code AlvotiaTrial}): sign-up, login and payment. Each event waits, like a localized
 * event, for a fresh localization ({@link EventLogger2#logEvent}) to take its session token, and is then sent at
 * once on the critical queue ({@link RequestSender#send(EventPayload4, Callback)}); {@link PovEventLogger} logs
 * the outcome.
 */
public class TransactionEventTracker implements TransactionEventSink, Tracker {

    public static final String TAG = CoreUtils.buildTag(TransactionEventTracker.class);
    public static final String SIGN_UP_EVENT = "pov_sign_up_event";
    public static final String LOGIN_EVENT = "pov_login_event";
    public static final String TRANSACTION_EVENT = "pov_transaction_event";

    public final EventDispatcher eventBus;
    public final RequestSender sender;
    public final TokenSource tokenSource;
    public final Clock clock;
    public final ResultCallback4 userData;
    public final EventLogger2 departureTracker;
    public final KeyValueStore settings;

    public TransactionEventTracker(Builder builder) {
        this.eventBus = builder.eventBus;
        this.sender = builder.locationService;
        this.tokenSource = builder.tokenSource;
        this.clock = builder.clock;
        this.userData = builder.configService;
        this.departureTracker = builder.departureTracker;
        this.settings = builder.keyValueStore;
    }

    @Override
    public void reportAddress(String signupId, Address address, EventProperties eventProperties) {
        TransactionInfo.Builder info = newTransaction(eventProperties);
        info.signupId = signupId;
        if (address != null) {
            info.userAddress = UserAddress.fromAddress(address);
        }
        track(SIGN_UP_EVENT, new TransactionInfo(info));
    }

    @Override
    public void reportAddresses(String transactionId, Set<TransactionAddress> addresses,
                                EventProperties eventProperties) {
        TransactionInfo.Builder info = newTransaction(eventProperties);
        info.transactionId = transactionId;
        info.transactionAddresses = addresses;
        track(TRANSACTION_EVENT, new TransactionInfo(info));
    }

    @Override
    public void reportText(String accountId, String loginId, EventProperties eventProperties) {
        TransactionInfo.Builder info = newTransaction(eventProperties);
        info.accountId = accountId;
        info.installId = loginId;
        track(LOGIN_EVENT, new TransactionInfo(info));
    }

    /**
     * A transaction with the properties and the account id and user address the app has set.
     */
    public final TransactionInfo.Builder newTransaction(EventProperties eventProperties) {
        TransactionInfo.Builder info = new TransactionInfo.Builder();
        ScopedKey user = userData.getResult();
        if (user != null) {
            info.accountId = user.namespace;
            info.userAddress = user.identity;
        }
        info.properties = eventProperties != null ? eventProperties.toMap() : null;
        return info;
    }

    public final void track(final String eventName, final TransactionInfo info) {
        long timeout = settings.getLong(SettingKeys.LOCALIZED_EVENT_TIMEOUT, LocalizedEventHandler.TIMEOUT_MILLIS);
        departureTracker.logEvent(eventName, new ResultCallback() {
            @Override
            public void onResult(ConfigItem item) {
                send(eventName, info, item != null ? item.sessionToken : null);
            }

            @Override
            public void onNoResult() {
                send(eventName, info, null);
            }
        }, timeout);
    }

    public final void send(final String eventName, final TransactionInfo info, final String sessionToken) {
        eventBus.schedule(TAG, LogCategories.requestCategory, new Runnable() {
            @Override
            public void run() {
                Credential.Builder credential = new Credential.Builder();
                credential.name = eventName;
                credential.token = sessionToken;
                credential.kind = info;
                Credential data = new Credential(credential);
                ReportEventData.Builder builder = new ReportEventData.Builder()
                        .setProfile(tokenSource.loadToken())
                        .setTimestampMillis(clock.now());
                builder.name = eventName;
                builder.data = data;
                sender.send(new ReportEventData(builder).buildEvent(),
                        new PovEventLogger(TransactionEventTracker.this, eventName, data));
            }
        });
    }

    public static class Builder {
        public EventDispatcher eventBus;
        public RequestSender locationService;
        public TokenSource tokenSource;
        public Clock clock;
        public ResultCallback4 configService;
        public EventLogger2 departureTracker;
        public KeyValueStore keyValueStore;

        public Builder setEventBus(EventDispatcher eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public Builder setLocationService(RequestSender locationService) {
            this.locationService = locationService;
            return this;
        }

        public Builder setTokenSource(TokenSource tokenSource) {
            this.tokenSource = tokenSource;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setConfigService(ResultCallback4 configService) {
            this.configService = configService;
            return this;
        }

        public Builder setDepartureTracker(EventLogger2 departureTracker) {
            this.departureTracker = departureTracker;
            return this;
        }

        public Builder setKeyValueStore(KeyValueStore keyValueStore) {
            this.keyValueStore = keyValueStore;
            return this;
        }

        public TransactionEventTracker build() {
            return new TransactionEventTracker(this);
        }
    }
}
