// Stand-in for ExoPlayer's util.Clock holder: a is Clock.DEFAULT.
package B1;

public final class a_2 {
    public static final a_2 a = new a_2();
}
