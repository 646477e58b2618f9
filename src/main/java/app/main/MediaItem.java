/*
 * Holds one list row's strings, url and check-mark flag.
 */
package app.main;

public final class MediaItem {
    public String url;
    public String title;
    public String subtitle;
    public String detail;
    public boolean favorite;
}
