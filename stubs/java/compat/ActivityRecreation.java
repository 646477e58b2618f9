// Stand-in for androidx ActivityRecreator's reflected hooks (compile-only; none is looked up, so recreate() is used).
package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityRecreation {
    public static Class threadClass;
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method stopMethodLegacy;
    public static Field tokenField;
    public static Field threadField;
    public static Handler mainHandler;
}
