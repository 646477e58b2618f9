// Stand-in for ExoPlayer's HttpDataSource.RequestProperties: default request headers, of which the app sets none.
package source;

public final class ProcessorContext {
}
