/*
 * Runnable that hands a callback to the player's event collector, choosing the event by mode. Mode
 * 0 first waits until the callback's monitor is free, then sends event 1020 with a ListenerEvent
 * built from 0, stamped for the active period. Any other mode sends event 1015 with a
 * ListenerEvent built from 1, stamped with the current event time.
 */
package app.playback;

import B0.I_2;

import B1.H_2;

import analytics.EventCollector;
import analytics.EventTime;
import analytics.ListenerEvent;

import engine.PlayerBridge;

import events.EventData;

public final class ControlTask implements Runnable {

    /**
     * 0 selects the waiting branch; every other value selects the second.
     */
    public final int mode;
    public final PlayerHolder holder;
    public final EventData callback;

    public ControlTask(PlayerHolder playerHolder, EventData callback, int i) {
        this.mode = i;
        this.holder = playerHolder;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                PlayerHolder holder = this.holder;
                EventData callback = this.callback;
                // Empty block: only waits until the lock is free.
                synchronized (callback) {
                }
                Player player = holder.player;
                int localSdk = H_2.a;
                // Throws ClassCastException unless holder.player is a PlayerBridge whose core.r is
                // an EventCollector; the default branch needs the same.
                EventCollector analyticsCollector = (EventCollector) ((PlayerBridge) player).core.r;
                EventTime eventTime = analyticsCollector.eventTimeFor(analyticsCollector.tracker.activePeriod);
                analyticsCollector.sendEvent(eventTime, 1020, new ListenerEvent(0, eventTime, callback));
                return;
            }
            default: {
                PlayerHolder holder = this.holder;
                int localSdk = H_2.a;
                I_2 core = ((PlayerBridge) holder.player).core;
                EventCollector analyticsCollector = (EventCollector) core.r;
                EventTime eventTime = analyticsCollector.currentEventTime();
                analyticsCollector.sendEvent(eventTime, 1015, new ListenerEvent(1, eventTime, this.callback));
                return;
            }
        }
    }
}
