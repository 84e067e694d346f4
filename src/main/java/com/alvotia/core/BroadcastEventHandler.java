/*
 * Handles received broadcast intents only while the location category is enabled: most actions go
 * to storage tracking through forwardIntent. Boot also resets the event bus, and tracked actions
 * also dispatch a SessionEvent timing the broadcast's delivery. The class also acts as an
 * uncaught-exception handler that logs through the device-info component.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastEventHandler implements Thread.UncaughtExceptionHandler {

	public final String TAG = CoreUtils.buildTag(BroadcastEventHandler.class);

	public static void handleIntent(BroadcastEventHandler handler, Context context, Intent intent) {
		if (LocationCategories.location.isEnabled()) {
			String action = intent.getAction();
			if (action != null) {

				if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
					// With airplane mode on, a new intent with a region-dependent action is
					// forwarded instead of the original. It carries no extras, so only its action
					// is tracked.
					if (intent.getBooleanExtra("state", false)) {
						Intent onAirplaneModeIntent = new Intent(RegionStore.getInstance().isGlobal() ? ""
								: "com.inlocomedia.android.location.WOWU9PITIJ3GUZ4438X0");
						onAirplaneModeIntent.setPackage(context.getPackageName());
						handler.forwardIntent(onAirplaneModeIntent);
					} else {
						handler.forwardIntent(intent);
					}
					return;
				}

				if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
					handler.forwardIntent(intent);
					// Reset runs after forwarding, so the boot intent is tracked first.
					EventBus2.getEventBus().reset();
					return;
				}

				if (action.equals(SdkIntentActions.firstForwardedAction())
						|| action.equals(SdkIntentActions.secondForwardedAction())
						|| action.equals(SdkIntentActions.thirdForwardedAction())
						|| action.equals(SdkIntentActions.fourthForwardedAction())
						|| action.equals(SdkIntentActions.fifthForwardedAction())) {
					handler.forwardIntent(intent);
					return;
				}

				if (action.equals(SdkIntentActions.firstTrackedAction())
						|| action.equals(SdkIntentActions.secondTrackedAction())
						|| action.equals(SdkIntentActions.thirdTrackedAction())) {
					handler.forwardIntent(intent);
					Bundle extras = intent.getExtras();
					EventSource eventCounter = EventBus2.getPermissions();
					long now = System.currentTimeMillis();
					Long sentAt;
					if (extras != null && extras.containsKey(SdkIntentExtras.sentAtKey())) {
						sentAt = extras.getLong(SdkIntentExtras.sentAtKey());
					} else {
						sentAt = null;
					}
					// Delay is now minus the sent time. For example, sent at 1000 and handled at
					// 1250 gives 250, and with no sent-at extra both stay null.
					Long delay = sentAt != null ? Long.valueOf(now - sentAt.longValue()) : null;
					// Without extras the session id is null, which putIfNotNull later omits.
					String sessionId = extras != null ? extras.getString(SdkIntentExtras.sessionIdKey()) : null;
					SessionEvent.Builder builder = new SessionEvent.Builder();
					builder.name = action;
					builder.timestamp = now;
					// The latency field receives the sent time itself, and size receives the
					// computed delay.
					builder.latency = sentAt;
					builder.size = delay;
					builder.sessionId = sessionId;
					builder.count = eventCounter.getCount();
					SessionEvent event = new SessionEvent(builder);
					EventBus2.getDispatcherService().dispatch(event);
				}

			}
		}
	}

	public final void forwardIntent(Intent intent) {
		String action = intent.getAction();
		// Tracking happens only for intents with an action and while the token service reports
		// active.
		if (action != null && ServiceLocator.getTokenService().isActive()) {
			ServiceLocator.getStorageService().trackEvent(action, intent.getExtras());
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		EventBus2.getDeviceInfo().log(TAG, ex, LocationCategories.location);
	}

	public static BroadcastEventHandler getInstance() {
		// The lookup is keyed by canonical class name. When nothing is registered, each call
		// returns a new, unstored instance.
		ComponentBase cm = (ComponentBase) GlobalStore.values.get(BroadcastEventHandler.class.getCanonicalName());
		if (cm == null) {
			return new BroadcastEventHandler();
		}
		return (BroadcastEventHandler) cm.getValue();
	}
}
