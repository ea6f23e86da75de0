package unnamed;

/**
 * One row of the video picker: the file path (media store "_data") and its display name.
 */
public final class VideoItem {
    public String path;
    public String name;

    /**
     * No checks are made here, so either value may be null.
     */
    public VideoItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
