package app.main;

/**
 * The current media: a station, an online episode or a recording.
 */
public final class MediaSettings {
    public String id;
    public String title;
    public String subtitle;
    public String url;
    public String image;
    // 1: l3 "T1" stations and episodes, 2: l3 "T2", 3: other stations, 7: recordings
    public int fileType;
    public String encoding;
    public int bufferSize;
    public boolean favorite;
    public String remark;
    public String bitrate;
    public int status;
}
