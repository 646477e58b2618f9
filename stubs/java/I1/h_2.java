// Stand-in for Google Play services' IAccountAccessor (compile-only).
package I1;

public interface h_2 {
}
