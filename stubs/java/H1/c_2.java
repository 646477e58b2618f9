// Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks (compile-only).
package H1;

public interface c_2 {
}
