// Stand-in for ExoPlayer's DrmSession (compile only: nothing here uses DRM).
package drm;

public interface DrmSession {
    void release(Object eventDispatcher);
}
