// Stand-in for Material SnackbarManager: shows one message bar at a time and dismisses it when its time is up.
package notice;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Unlike Material, this has no show, dismiss, pause or restore methods, so records can be set only
 * through the public currentRecord and nextRecord fields.
 */
public class MessageBarManager {
    private static MessageBarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MessageBarRecord currentRecord;
    public MessageBarRecord nextRecord;

    public static synchronized MessageBarManager getInstance() {
        if (instance == null) {
            instance = new MessageBarManager();
        }
        return instance;
    }

    public boolean isCurrent(MessageBarCallback callback) {
        return currentRecord != null && callback != null && currentRecord.callback.get() == callback;
    }

    // Durations: -2 stays, -1 short (1500 ms), 0 long (2750 ms), else milliseconds. A timer thread waits and then posts the timeout with the record as token.
    public void scheduleTimeout(MessageBarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long delayMs = record.duration > 0 ? record.duration : record.duration == 0 ? 2750 : 1500;
        handler.removeCallbacksAndMessages(record);
        // Times out through a sleeping daemon thread, where Material posts a delayed handler
        // message.
        Thread timer = new Thread(() -> {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                return;
            }
            handler.postAtTime(() -> timedOut(record), record, SystemClock.uptimeMillis());
        });
        timer.setDaemon(true);
        timer.start();
    }

    private void timedOut(MessageBarRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                cancel(record, 2);
            }
        }
    }

    public boolean cancel(MessageBarRecord record, int event) {
        MessageBarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (nextRecord == null) {
            return;
        }
        currentRecord = nextRecord;
        nextRecord = null;
        MessageBarCallback callback = currentRecord.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            currentRecord = null;
        }
    }

    public void onShown(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    public void onDismissed(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNext();
            }
        }
    }
}
