// Stand-in for the Kotlin string-concatenation helper.
package common;

public final class TextUtils2 {

    public static String concat(String first, String second) {
        return first + second;
    }
}
