// Stand-in for Google Play services' Feature (compile-only).
package F1;

public class c_2 {
}
