/*
 * Exposes one constant int array holding a single value for shared use.
 */
package app.main;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {
            2130969593
    };
}
