// Stand-in for androidx BidiFormatter's directionality estimator: the text, a cursor and a directionality cache.
package H;

public final class a_2 {
    // Directionality of every char below U+0700.
    public static final byte[] e = new byte[0x700];

    static {
        for (int ch = 0; ch < e.length; ch++) {
            e[ch] = Character.getDirectionality(ch);
        }
    }

    public final CharSequence a;
    public final int b;
    public int c;
    public char d;

    public a_2(CharSequence text) {
        this.a = text;
        this.b = text.length();
    }

    /**
     * Steps the cursor back over one code point and returns its directionality.
     */
    public final byte a() {
        d = a.charAt(c - 1);
        if (Character.isLowSurrogate(d)) {
            int codePoint = Character.codePointBefore(a, c);
            c -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        c--;
        return d < 0x700 ? e[d] : Character.getDirectionality(d);
    }
}
