// Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference (compile only).
package drm;

import java.util.HashSet;
import java.util.Set;

public final class SessionReference {
    public boolean released;
    public DrmSession session;
    public Object eventDispatcher;
    public Manager manager;

    /** The session manager's preacquired references. */
    public static final class Manager {
        public final Set references = new HashSet();
    }
}
