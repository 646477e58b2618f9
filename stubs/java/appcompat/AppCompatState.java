// Stand-in for an androidx AppCompatDelegate static (compile-only).
package appcompat;

public class AppCompatState {
    public static int mode;
}
