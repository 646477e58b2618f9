// Stand-in for Material SnackbarManager.SnackbarRecord: a queued bar and how long it stays.
package notice;

import java.lang.ref.WeakReference;

public class MessageBarRecord {
    public int duration;
    public final WeakReference<MessageBarCallback> callback;

    public MessageBarRecord(int duration, MessageBarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
