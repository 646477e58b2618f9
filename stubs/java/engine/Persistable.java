// Stand-in for ExoPlayer's Bundleable.
package engine;

public interface Persistable {
}
