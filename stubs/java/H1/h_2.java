// Stand-in for Google Play services' OnConnectionFailedListener (compile-only).
package H1;

public interface h_2 {
}
