// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage.
package B1;

import android.os.Message;

public final class D_2 {
    public Message a;

    /** sendToTarget */
    public void b() {
        // Unlike ExoPlayer's, this stub does not return the sent message to a reuse pool.
        Message message = a;
        a = null;
        message.sendToTarget();
    }
}
