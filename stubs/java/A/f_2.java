// Stand-in for androidx ContextCompat's static lock.
package A;

public class f_2 {
    public static final Object a = new Object();
}
