package app.main;

/**
 * One online episode (Khabarnama or Via Kahani); id is "99991" or "99992" plus its position.
 */
public final class TrackItem {
    public String id;
    public String title;
    public String subtitle;
    public String url;
    public String imageName;
    public String album;
    public String time;	// "m:ss"
    public String badge;
}
