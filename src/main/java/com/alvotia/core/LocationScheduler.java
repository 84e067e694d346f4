/*
 * Schedules a repeating location alarm and adapts its delay to motion state. Handlers registered
 * with the dispatcher drive it: alarm actions are recorded and re-dispatched as LocationEventData,
 * motion updates choose the next delay, config payloads replace range, and resume or status events
 * reschedule or tear down. During transit or unknown motion, calculateNextAlarm backs off from
 * range.timestamp using the recentAlarms times kept within range.duration. Otherwise resetState
 * waits for the nearest upcoming slot from schedule, plus jitter. Every scheduling path ends in
 * scheduleAlarm, which hands a ScheduleRequest to the StateCallback.
 */
package com.alvotia.core;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationScheduler extends ErrorReportingBase {

  static {
    CoreUtils.buildTag(LocationScheduler.class);
  }

  /**
   * Always used as the request's delayMs in scheduleAlarm, whatever interval is computed.
   */
  public static final long INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30);
  /**
   * Default slot set, used when the config has no typed set under its key. TimeSlotCache reads
   * these pairs.
   */
  public static final Set<IntPair2> quietHours = new HashSet<>(Arrays.asList(
      new IntPair2(12, 0),
      new IntPair2(12, 30),
      new IntPair2(13, 0)
  ));

  public final KeyValueStore config;
  public final Clock clock;
  public final LocationPolicy permissions;
  public final ConsentManager2 deviceState;
  public final Switchable sensorGate;
  public final StateCallback scheduler;
  public final ChannelState storage;

  public ComponentSubscriber<KeyedBundle> alarmHandler;
  public ComponentSubscriber<DeviceKey> locationHandler;
  public TimeSlotCache schedule;
  public ComponentSubscriber<EmptyEvent3> windowHandler;
  public ComponentSubscriber<BooleanValue2> resumeHandler;
  public ComponentSubscriber<BooleanValue3> statusHandler;
  /**
   * Min-heap of alarm times in epoch millis. peek() returns the oldest kept alarm, and both
   * trimming and the rate cap rely on that.
   */
  public Queue<Long> recentAlarms;
  /**
   * Holds the delay bounds. calculateNextAlarm clamps the delay to at least timestamp and at most
   * duration, and duration is also the retention window for recentAlarms.
   */
  public Payload range;

  public LocationScheduler(LocationScheduler.Builder builder) {
    super(LocationScheduler.Builder.getSettings(builder));

    CoreUtils.setApplicationContext(LocationScheduler.Builder.getContext(builder));
    clock = LocationScheduler.Builder.getClock(builder);
    scheduler = LocationScheduler.Builder.getScheduler(builder);
    deviceState = LocationScheduler.Builder.getDeviceState(builder);
    storage = LocationScheduler.Builder.getStorage(builder);
    permissions = LocationScheduler.Builder.getPermissions(builder);
    config = LocationScheduler.Builder.getConfig(builder);
    sensorGate = LocationScheduler.Builder.getGate(builder);

    // range must be set before any handler fires, because scheduling and trimming read its fields.
    range = createRange();
    // The slot cache is built once here from config, falling back to quietHours. updateConfig does
    // not rebuild it.
    schedule = new TimeSlotCache.Builder().setConfig(clock).setTimes(config.getTypedSet(
        StringConstants10.stringConstant167, LocationScheduler.quietHours)).build();

    alarmHandler =
      new ComponentSubscriber<>(new BaseHandler<KeyedBundle>(LocationScheduler.this) {

        @Override
        public void onEvent(KeyedBundle event) {
          KeyedBundle alarm = event;

          // Alarms that arrive while disabled are ignored: they are neither queued nor reported.
          if (!isEnabled()) {
            return;
          }

          String action = alarm.key;
          trackAlarm(action);
        }

      });

    locationHandler =
      new ComponentSubscriber<>(new BaseHandler<DeviceKey>(LocationScheduler.this) {

        @Override
        public void onEvent(DeviceKey event) {
          DeviceKey update = event;

          if (!isEnabled()) {
            return;
          }

          scheduleNext(update.primaryKey);
        }

      });

    windowHandler =
      new ComponentSubscriber<>(new BaseHandler<EmptyEvent3>(LocationScheduler.this) {

        @Override
        public void onEvent(EmptyEvent3 event) {
          // Precondition: events on this channel must be PayloadContainer instances, or the cast
          // throws.
          PayloadContainer update = (PayloadContainer) event;
          updateConfig(update.payload);
        }

      });

    resumeHandler =
      new ComponentSubscriber<>(new BaseHandler<BooleanValue2>(LocationScheduler.this) {

        @Override
        public void onEvent(BooleanValue2 event) {
          BooleanValue2 resume = event;
          startOnResume();
        }

      });

    statusHandler =
      new ComponentSubscriber<>(new BaseHandler<BooleanValue3>(LocationScheduler.this) {

        @Override
        public void onEvent(BooleanValue3 event) {
          BooleanValue3 update = event;
          // Tears down when scheduling is disabled or the status is false. A true status while
          // enabled does nothing.
          if (!isEnabled() || !update.value) {
            onReset();
          }
        }

      });

    // Initial capacity only, since the queue grows past it. The same config value (default 10) is
    // the alarm-count cap in calculateNextAlarm.
    recentAlarms = new PriorityQueue<>(config.getInt(StringConstants10.stringConstant168, 10));
  }

  @Override
  public void onCreate() {
    // The five handlers are registered before start(). recentAlarms is cleared so earlier alarm
    // counts do not feed the backoff.
    dispatcher.register(KeyedBundle.class, alarmHandler);
    dispatcher.register(DeviceKey.class, locationHandler);
    dispatcher.register(EmptyEvent3.class, windowHandler);
    dispatcher.register(BooleanValue2.class, resumeHandler);
    dispatcher.register(BooleanValue3.class, statusHandler);
    recentAlarms.clear();
    start();
  }

  public final boolean isEnabled() {
    // All four checks must pass: the config flag (default true), deviceState, permissions and
    // sensorGate. Evaluation stops at the first false.
    return config.getBoolean(StringConstants10.stringConstant162, true)
        && deviceState.isRequired()
        && permissions.isTrusted()
        && sensorGate.isActive();
  }

  @Override
  public void onRelease() {
    SourceKey configUpdate = new SourceKey(windowHandler);
    // The dispatch is skipped only when the component is both stopped and started.
    if (!isStopped() || !isStarted()) {
      dispatcher.dispatch(configUpdate);
    }

    // States 5 and 6 are set in this order here and in onReset.
    scheduler.setState(5);
    scheduler.setState(6);

    if (!isEnabled()) {
      onReset();
    }
  }

  @Override
  public void onReset() {
    // 712634713 is the request code of the location alarm
    scheduler.setState(712634713);
    scheduler.setState(5);
    scheduler.setState(6);
    storage.start();
  }

  public final Payload createRange() {
    return ScanRecord.fromSettings(config);
  }

  public final void scheduleNext(MotionState state) {
    // Transit or unknown motion starts the backoff. Any other state falls back to slot-based
    // scheduling.
    boolean shouldKickoffBackoffMechanism = state.isTransit()
      || state.isUnknown();

    if (shouldKickoffBackoffMechanism) {
      // The label records which path chose the delay. resetState writes either "meaningful_time"
      // or "predictor".
      storage.setLabel("predictor");
      long nextAlarm = calculateNextAlarm();
      scheduleAlarm(nextAlarm);
    } else {
      resetState();
    }
  }

  private void resetState() {
    // A new, empty queue restarts the backoff count once motion settles.
    recentAlarms = new PriorityQueue<>(config.getInt(StringConstants10.stringConstant168, 10));
    scheduler.setState(712634713);
    storage.reset();

    // Wait until the closest upcoming time slot, plus a random jitter
    TimeSlotCache slots = schedule;
    // Finds the smallest positive gap from now to any slot, ignoring slots at or before now. For
    // example, at 12:10 with slots at 12:00, 12:30 and 13:00 the gap is 20 minutes.
    long now = slots.config.now();
    long untilNextSlot = Long.MAX_VALUE;
    for (Calendar slot : slots.times) {
      long slotMillis = slot.getTimeInMillis();
      if (now < slotMillis) {
        long difference = slotMillis - now;
        if (difference < untilNextSlot) {
          untilNextSlot = difference;
        }
      }
    }
    // Adds a random jitter of 0 to TEN_MINUTES_MILLIS inclusive. When no slot lies ahead the sum
    // would overflow, so the next line keeps Long.MAX_VALUE instead.
    long withJitter = new SecureRandom().nextInt(TimeSlotCache.TEN_MINUTES_MILLIS + 1) + untilNextSlot;
    long nextSlot = untilNextSlot != Long.MAX_VALUE ? withJitter : Long.MAX_VALUE;

    // Clamps the slot delay to the range bounds. With timestamp 5 min, duration 60 min and
    // nextSlot 20 min the delay is 20 min; with no upcoming slot it is 60 min.
    long delay = Math.min(range.duration, Math.max(range.timestamp, nextSlot));
    // The label is "predictor" whenever the upper bound wins, including when no slot lies ahead.
    storage.setLabel(delay != range.duration ? "meaningful_time" : "predictor");
    scheduleAlarm(delay);
  }

  private void updateConfig(Payload newConfig) {
    // Relies on Payload.equals, so an equal payload leaves scheduling untouched.
    boolean configChanged = !range.equals(newConfig);

    if (configChanged) {
      range = newConfig;

      if (isEnabled()) {
        // Reschedules from the last stored motion state. If none is stored, nothing is scheduled
        // until the next motion update.
        DeviceKey lastAlarm = storage.getPayload();

        if (lastAlarm != null) {
          scheduleNext(lastAlarm.primaryKey);
        }
      } else {
        onReset();
      }
    }
  }

  @Override
  public void pause() {
    super.pause();

    // These subscriptions mirror the five registrations in onCreate.
    dispatcher.subscribe(EmptyEvent3.class, windowHandler);
    dispatcher.subscribe(KeyedBundle.class, alarmHandler);
    dispatcher.subscribe(DeviceKey.class, locationHandler);
    dispatcher.subscribe(BooleanValue2.class, resumeHandler);
    dispatcher.subscribe(BooleanValue3.class, statusHandler);

    // Replaces the in-memory queue with the alarm history persisted by trackAlarm.
    recentAlarms = storage.getQueue();
  }

  private void startOnResume() {
    if (isEnabled()) {
      DeviceKey lastAlarm = storage.getPayload();

      if (lastAlarm != null) {
        scheduleNext(lastAlarm.primaryKey);
      }
    } else {
      onReset();
    }
  }

  private void trackAlarm(String action) {
    if (action == null) {
      return;
    }

    // Event time comes from the injected clock, while queue entries use
    // System.currentTimeMillis().
    long currentTime = clock.now();
    String label;
    String value;

    if (action.equals(ReceiverActions.locationSchedulerAction())) {
      label = storage.getLabel();

      long currentMillis = System.currentTimeMillis();
      long maxRange = range.duration;

      // Drops alarms older than range.duration before adding this one. For example, with a
      // 60-minute duration an alarm from 61 minutes ago is polled.
      while (!recentAlarms.isEmpty()
        && recentAlarms.peek() < (System.currentTimeMillis() - maxRange)) {
        recentAlarms.poll();
      }

      recentAlarms.add(currentMillis);
      // Persisted after every scheduler alarm, so pause() can restore it.
      storage.setQueue(recentAlarms);
      value = "alarm";
    } else {
      // Recovery and boot actions clear storage and are reported with no label. Any other action
      // is not reported.
      if (action.equals(ReceiverActions.alarmReceiverAction())) {
        storage.reset();
        value = "recovery_alarm";
      } else if (action.equals("android.intent.action.BOOT_COMPLETED")) {
        storage.reset();
        value = "boot_completed";
      } else {
        value = "unknown";
      }
      label = null;
    }

    if (!value.equals("unknown")) {
      LocationEventData.Builder builder = new LocationEventData.Builder();
      builder.name = value;
      builder.timestamp = currentTime;
      builder.label = label;
      LocationEventData scheduleEvent = new LocationEventData(builder);

      // The dispatch is skipped only when the component is both stopped and started.
      if (!isStopped() || !isStarted()) {
        dispatcher.dispatch(scheduleEvent);
      }
    }
  }

  public final void scheduleAlarm(long interval) {
    ScheduleRequest.Builder request = new ScheduleRequest.Builder();
    request.priority = 712634713;
    request.name = ReceiverActions.locationSchedulerAction();
    request.label = ReceiverActions.actionLabel(ReceiverActions.locationSchedulerAction());
    // startMs and endMs both receive the computed interval, while delayMs is fixed.
    request.delayMs = INTERVAL_MILLIS;
    request.endMs = interval;
    request.startMs = interval;
    request.type = LocationReceiver.class;
    // retries is 1 only when the config flag is explicitly false; the default of true gives 0.
    request.retries = !config.getBoolean(StringConstants10.stringConstant180, true) ? 1 : 0;
    // owner is set only where job scheduling is supported; otherwise it keeps the builder's
    // default.
    if (ApiLevels.isJobSchedulerSupported()) {
      request.owner = LocationReceiverJobService.class;
    }
    scheduler.accepts(new ScheduleRequest(request));
  }

  private long calculateNextAlarm() {
    int numberOfAlarms = recentAlarms.size();
    long alarmRate = range.timestamp;

    // At or above the cap (default 10), the delay is the time until the oldest alarm leaves the
    // window. For example, an oldest alarm 50 min ago with a 60 min duration gives 10 min, and an
    // already expired one gives a negative value that the final clamp raises.
    if (numberOfAlarms >= config.getInt(StringConstants10.stringConstant168, 10)) {
      long alarmTimeLimit = recentAlarms.peek() + range.duration;
      long timeSinceLastAlarm = alarmTimeLimit - System.currentTimeMillis();
      alarmRate = timeSinceLastAlarm;
    } else {
      int backoffAfter = config.getInt(StringConstants10.stringConstant169, 6);

      // Exponential backoff from backoffAfter (default 6). With a 5 min base, 6 alarms give 10
      // min, 7 give 20 min and 9 give 80 min.
      if (numberOfAlarms >= backoffAfter) {
        alarmRate *= (long) Math.pow(2, numberOfAlarms - backoffAfter + 1);
      }
      else {
        // Below the threshold, the delay grows linearly only if the config value is nonzero. Zero
        // alarms count as one, so 3 alarms with a 5 min base give 15 min.
        int linearIntervalFactor = (numberOfAlarms > 0) ? numberOfAlarms : 1;
        boolean useLinearInterval = config.getInt(StringConstants10.stringConstant170, 0) != 0;

        if (useLinearInterval) {
          alarmRate *= linearIntervalFactor;
        }
      }
    }

    // Clamped to the range bounds. For example, 80 min becomes 60 min under a 60 min duration, and
    // any value below timestamp is raised to timestamp.
    return Math.max(Math.min(range.duration, alarmRate), range.timestamp);
  }

  /**
   * Only context and settings are set by the constructor. The other fields are public and assigned
   * directly, and any left unset reach LocationScheduler as null.
   */
  public static class Builder {

    public final Context context;
    public final EventDispatcher settings;
    public Clock clock;
    public StateCallback scheduler;

    public ConsentManager2 deviceState;
    public ChannelState storage;
    public LocationPolicy permissions;
    public KeyValueStore config;
    public Switchable gate;

    public Builder(Context context, EventDispatcher settings) {
      this.context = context;
      this.settings = settings;
    }

    public static Context getContext(LocationScheduler.Builder builder) {
      return builder.context;
    }

    public static EventDispatcher getSettings(LocationScheduler.Builder builder) {
      return builder.settings;
    }

    public static Clock getClock(LocationScheduler.Builder builder) {
      return builder.clock;
    }

    public static StateCallback getScheduler(LocationScheduler.Builder builder) {
      return builder.scheduler;
    }

    public static ConsentManager2 getDeviceState(LocationScheduler.Builder builder) {
      return builder.deviceState;
    }

    public static ChannelState getStorage(LocationScheduler.Builder builder) {
      return builder.storage;
    }

    public static LocationPolicy getPermissions(LocationScheduler.Builder builder) {
      return builder.permissions;
    }

    public static KeyValueStore getConfig(LocationScheduler.Builder builder) {
      return builder.config;
    }

    public static Switchable getGate(LocationScheduler.Builder builder) {
      return builder.gate;
    }
  }
}
