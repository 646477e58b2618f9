package app.main;

/**
 * One row of the station list.
 */
public final class StationItem {
    public String id;
    public int logoResId;
    public String imageName;
    public String name;
    public int bitrate;
    public boolean favorite;
}
