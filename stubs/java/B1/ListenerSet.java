// Stand-in for ExoPlayer's util.ListenerSet: listeners called on the player's application thread.
package B1;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    /** One event, delivered to each listener in turn. */
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
    private boolean released;

    /** add */
    public void a(T listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    /** sendEvent: delivers the event at once; nothing after release. */
    public void l(int eventFlag, Event<T> event) {
        if (released) {
            return;
        }
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }

    /** release: drops the listeners; later events go nowhere. */
    public void k() {
        listeners.clear();
        released = true;
    }
}
