/*
 * Sends analytics events to one of two push endpoints, choosing the ad or normal path per event,
 * and keeps unsent events in a local store. report() sends one event at once, moving off the main
 * thread first, and stores the event when sending throws. start() schedules doReport(), which
 * sends up to 100 unsent stored events and marks them sent, then deletes events already marked
 * sent. Event timestamps come from resolveEventTime(), which turns an event's elapsed time into
 * NTP time using an anchor event from the same launch.
 */
package app.report;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import token.TokenStore;

import app.analytics.AnalyticsEvent;
import app.analytics.EventDatabaseHelper;

import http.HttpClient;

import app.util.AppLogger;

import time.NtpClock;

import sdk.SdkInfo;

import analytics.event.EventBatch;
import analytics.event.TrackEvent;

import typeref.TypeRef;

public class EventReporter {

  public static final String TAG = "EventReportHandler";

  /**
   * Volatile so the double-checked locking in getInstance() never hands out a partly built
   * instance.
   */
  public static volatile EventReporter instance;

  /**
   * 事件上报间隔，单位秒
   */
  public static final int REPORT_INTERVAL_SECONDS = 10;
  public static final String AD_EVENT_PUSH_PATH = "/central/open/v1/event/ad/push";
  public static final String EVENT_PUSH_PATH = "/central/open/v1/event/push";

  public final HttpClient httpClient;
  public final EventDatabaseHelper eventStore;
  /**
   * Despite the name, keyed by launch id, and holding the latest event of that launch with an NTP
   * time. It is synchronized because report() can run on executor threads while doReport() runs on
   * the scheduler thread.
   */
  public final Map<String, AnalyticsEvent> eventsByName;
  public final AtomicBoolean started = new AtomicBoolean(false);
  /**
   * A single thread, so scheduled doReport() runs never overlap each other.
   */
  public final ScheduledThreadPoolExecutor scheduler;
  public final ExecutorService executor;

  public EventReporter(HttpClient httpClient, EventDatabaseHelper eventStore) {
    this.scheduler = new ScheduledThreadPoolExecutor(1);
    this.executor = SdkInfo.getExecutor();
    this.eventStore = eventStore;
    this.eventsByName = Collections.synchronizedMap(new HashMap<>(10));
    this.httpClient = httpClient;
  }

  /**
   * Only the first call's arguments are used; later calls return that instance and ignore what
   * they pass.
   */
  public static EventReporter getInstance(HttpClient httpClient, EventDatabaseHelper eventStore) {
    if (instance == null) {
      synchronized (EventReporter.class) {
        if (instance == null) {
          instance = new EventReporter(httpClient, eventStore);
        }
      }
    }
    return instance;
  }

  /**
   * 开始事件上报
   */
  public void start() {
    synchronized (started) {
      // compareAndSet makes a second start() call a no-op, so the task is never scheduled twice.
      if (started.compareAndSet(false, true)) {
        AppLogger.info(TAG, "start report with interval %d seconds", REPORT_INTERVAL_SECONDS);
        // Fixed delay: the first run comes 10 seconds after start(), and each later run comes 10
        // seconds after the previous one finishes.
        scheduler.scheduleWithFixedDelay(this::doReport, REPORT_INTERVAL_SECONDS,
            REPORT_INTERVAL_SECONDS, TimeUnit.SECONDS);
      }
    }
  }

  /**
   * 上报事件，在主线程调用时切到线程池执行
   */
  public void report(AnalyticsEvent analyticsEvent) {
    // The time and the record are built on the caller's thread before any thread switch.
    long eventTime = resolveEventTime(analyticsEvent);
    TrackEvent event = buildEventRecord(analyticsEvent, eventTime);

    Runnable reportRunnable = () -> reportEvent(analyticsEvent, event);
    // On the main thread the network send goes to the SDK executor. On any other thread it runs
    // right away and blocks the caller.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      executor.execute(reportRunnable);
    } else {
      reportRunnable.run();
    }
  }

  /**
   * 上报单条事件，失败时存入本地库
   */
  private void reportEvent(AnalyticsEvent analyticsEvent, TrackEvent event) {
    try {
      if (analyticsEvent.isAd()) {
        sendAdEvents(Collections.singletonList(event));
      } else {
        sendNormalEvents(Collections.singletonList(event));
      }
    } catch (Exception e) {
      AppLogger.error(TAG, "reportEvent error: %s", e, e.getMessage());
      //上报失败，存入本地库等待下次重试
      eventStore.insert(analyticsEvent);
    }
  }

  /**
   * 上报本地库中未上报的事件
   */
  private void doReport() {
    // Exceptions are caught here because an exception escaping a scheduleWithFixedDelay task would
    // cancel every later run.
    try {
      //1.上报新事件
      reportPendingEvents();
      //2.清理已上报事件
      flushStore();
    } catch (Exception e) {
      AppLogger.error(TAG, "doReport error: %s", e, e.getMessage());
    }
  }

  /**
   * 组装要上报的事件信息
   */
  public static TrackEvent buildEventRecord(AnalyticsEvent event, long eventTime) {
    JsonObject property = event.getProperties();
    if (property == null) {
      property = new JsonObject();
    }
    // Adds the session id under "$snid" to the event's properties, or to a new empty object when
    // the event has none.
    property.addProperty("$snid", event.getSessionId());

    return new TrackEvent(
        event.getId(),
        event.getEvent(),
        property,
        eventTime,
        event.isAd());
  }

  /**
   * 计算事件的ntp时间
   */
  public final long resolveEventTime(AnalyticsEvent event) {
    String launchId = event.getLaunchId();
    // An event with its own NTP time is used as is and becomes the anchor for its launch.
    if (event.getNtpTime() > 0) {
      long correctNtpTime = event.getNtpTime();
      eventsByName.put(launchId, event);
      return correctNtpTime;
    }

    //ntp time not exist
    AnalyticsEvent nearestNtpEvent = null;
    if (eventsByName.containsKey(launchId)) {
      //try get from cache
      nearestNtpEvent = eventsByName.get(launchId);
    }

    // When no cached anchor exists, or the cached one lacks an NTP time, the anchor is taken from
    // the store's latest event for this launch.
    if (nearestNtpEvent == null || nearestNtpEvent.getNtpTime() <= 0) {
      //try query from repository
      nearestNtpEvent = eventStore.queryLatestByLaunchId(launchId);
    }

    // With no anchor at all, the device's local time is used.
    if (nearestNtpEvent == null) {
      return event.getLocalTime();
    }

    // Example: anchor ntpTime 1,000,000 and elapsed 5,000, event elapsed 8,000, giving 1,000,000 +
    // 3,000 = 1,003,000.
    long correctNtpTime =
        nearestNtpEvent.getNtpTime() + (event.getElapsedTime() - nearestNtpEvent.getElapsedTime());
    eventsByName.put(launchId, nearestNtpEvent);
    return correctNtpTime;
  }

  /**
   * 清理已上报事件
   */
  public final void flushStore() {
    eventStore.deleteSentEvents();
  }

  /**
   * 上报事件
   */
  public final void sendEvents(List<TrackEvent> eventRecords, boolean isAd) throws Exception {
    if (eventRecords == null || eventRecords.isEmpty()) {
      return;
    }

    long sentTime;
    // The batch's sent time uses NTP when available, falling back to the local clock.
    if (NtpClock.hasNtpTime()) {
      sentTime = NtpClock.getNtpTime();
      AppLogger.info(TAG, "sendEvents with ntp time: now = %d, event count = %d, isAd = %b", sentTime,
          eventRecords.size(), isAd);
    } else {
      sentTime = System.currentTimeMillis();
      AppLogger.info(TAG, "sendEvents with local time: now = %d, event count = %d, isAd = %b", sentTime,
          eventRecords.size(), isAd);
    }

    EventBatch batch = EventBatch.create(eventRecords, sentTime);

    // The response is ignored. Any exception from execute() propagates, and the caller either
    // stores the events or leaves them unsent.
    httpClient.newRequest()
        .url(SdkInfo.getBaseUrl() + (isAd ? AD_EVENT_PUSH_PATH : EVENT_PUSH_PATH))
        .body(batch)
        .header("AuthToken", TokenStore.getToken())
        .header("AppKey", SdkInfo.getAppKey())
        .execute(new TypeRef<Object>() {
        });

    AppLogger.info(TAG, "sendEvents success, isAd = %b", isAd);
  }

  /**
   * 上报新事件
   */
  public final void reportPendingEvents() {
    // At most 100 unsent events are taken per run; any more wait for later runs.
    List<AnalyticsEvent> pendingEvents = eventStore.queryBySent(false, 100);
    if (pendingEvents == null || pendingEvents.isEmpty()) {
      return;
    }

    ArrayList<TrackEvent> events = new ArrayList<>();
    ArrayList<TrackEvent> adEvents = new ArrayList<>();
    ArrayList<AnalyticsEvent> normalSources = new ArrayList<>();
    ArrayList<AnalyticsEvent> adSources = new ArrayList<>();
    for (AnalyticsEvent analyticsEvent : pendingEvents) {
      long eventTime = resolveEventTime(analyticsEvent);
      if (analyticsEvent.isAd()) {
        adEvents.add(buildEventRecord(analyticsEvent, eventTime));
        adSources.add(analyticsEvent);
      } else {
        events.add(buildEventRecord(analyticsEvent, eventTime));
        normalSources.add(analyticsEvent);
      }
    }

    // Normal and ad batches use separate try blocks, so one failing does not block the other.
    // markSent() is skipped for a batch that threw, leaving its events unsent for a later run.
    try {
      sendNormalEvents(events);
      markSent(normalSources);
    } catch (Exception e) {
      AppLogger.error(TAG, "sendEvents error: %s", e, e.getMessage());
    }

    try {
      sendAdEvents(adEvents);
      markSent(adSources);
    } catch (Exception e) {
      AppLogger.error(TAG, "sendAdEvents error: %s", e, e.getMessage());
    }
  }

  public final void sendAdEvents(List<TrackEvent> events) throws Exception {
    sendEvents(events, true);
  }

  public final void sendNormalEvents(List<TrackEvent> events) throws Exception {
    sendEvents(events, false);
  }

  /**
   * Called with an empty list when a run had no events of that kind, since sendEvents() returns
   * early on empty input without throwing.
   */
  public final void markSent(List<AnalyticsEvent> events) {
    eventStore.markAsSent(events);
    AppLogger.info(TAG, "markSent success, event count = %d", events.size());
  }
}
