/*
 * Applies settings updates that arrive as KeyWrapper events. The Builder gathers a store, an event
 * bus and three collaborators. The constructor prepares a listener, and execute subscribes it, so
 * nothing is applied before execute runs. For each update the listener stores the value, hands the
 * store to provider, sets logger's offset, switches clock and the shared PrefsManager flag from
 * two stored booleans, and finally announces the change with a ConsentEvent.
 */
package com.alvotia.core;

public class SubscriptionHandler implements Callback5 {
  public final KeyValueStore settings;
  public final EventDispatcher eventBus;
  public final Clock logger;
  public final RequestInterceptor clock;
  public final StateCallback provider;
  public final EventRegistration<KeyWrapper> listener;

  public SubscriptionHandler(final Builder aBuilder) {
    this.settings = Builder.settings(aBuilder);
    this.eventBus = Builder.eventBus(aBuilder);
    this.logger = Builder.logger(aBuilder);
    this.clock = Builder.clock(aBuilder);
    this.provider = Builder.provider(aBuilder);

    this.listener = new EventRegistration<>(LogCategories.CORE, "", new EventHandler() {
      @Override public void handle(final Event anEvent) {
        final KeyWrapper keyWrapper = (KeyWrapper) anEvent;
        // A null event, or one without a value, is ignored with no side effects.
        if (keyWrapper != null && keyWrapper.value != null) {
          // Storing first matters: the getBoolean reads below run afterwards, so they can pick up
          // values carried by this update.
          SubscriptionHandler.this.settings.store(keyWrapper.value);
          SubscriptionHandler.this.provider.setSettings(SubscriptionHandler.this.settings);
          final long localMachineTimeStampNanoseconds = keyWrapper.value.duration;
          SubscriptionHandler.this.logger.setOffsetMillis(localMachineTimeStampNanoseconds);

          final boolean isNetwork =
              SubscriptionHandler.this.settings.getBoolean(StringConstants10.stringConstant007, true);
          SubscriptionHandler.this.clock.setEnabled(isNetwork);

          final boolean shouldUpdateStateChange =
              SubscriptionHandler.this.settings.getBoolean(StringConstants10.stringConstant230, true);
          final PrefsManager prefsManager =
              PrefsManager.getInstance(CoreUtils.appContext);

          // compareAndSet writes only when the current value is the opposite of the new one; for
          // example, false replaces true and leaves false alone, so either way the flag then
          // equals shouldUpdateStateChange.
          prefsManager.enabled.compareAndSet(!shouldUpdateStateChange,
              shouldUpdateStateChange);

          // Dispatched last, after every setting is applied, so subscribers see the updated state.
          SubscriptionHandler.this.eventBus.dispatch(new ConsentEvent());
        }
      }
    });
  }

  @Override public void execute() {
    this.eventBus.subscribe(KeyWrapper.class, this.listener);
  }

  /**
   * Fluent builder with no required fields. build never checks for null, so a missing eventBus
   * fails in execute, and any other missing collaborator fails when the first non-null update is
   * handled.
   */
  public static class Builder {
    public KeyValueStore settings;
    public EventDispatcher eventBus;
    public Clock logger;
    public RequestInterceptor clock;
    public StateCallback provider;

    public static KeyValueStore settings(final Builder aBuilder) {
      return aBuilder.settings;
    }

    public static EventDispatcher eventBus(final Builder aBuilder) {
      return aBuilder.eventBus;
    }

    public static Clock logger(final Builder aBuilder) {
      return aBuilder.logger;
    }

    public static RequestInterceptor clock(final Builder aBuilder) {
      return aBuilder.clock;
    }

    public static StateCallback provider(final Builder aBuilder) {
      return aBuilder.provider;
    }

    public Builder withSettings(final KeyValueStore value) {
      this.settings = value;
      return this;
    }

    public Builder withEventBus(final EventDispatcher value) {
      this.eventBus = value;
      return this;
    }

    public Builder withLogger(final Clock value) {
      this.logger = value;
      return this;
    }

    public Builder withClock(final RequestInterceptor value) {
      this.clock = value;
      return this;
    }

    public Builder withProvider(final StateCallback value) {
      this.provider = value;
      return this;
    }

    /**
     * The constructor copies this builder's references into final fields, so later builder changes
     * do not affect the built handler.
     */
    public SubscriptionHandler build() {
      return new SubscriptionHandler(Builder.this);
    }
  }
}
