package videomaker.view;

import java.io.Serializable;
import java.util.Locale;

/**
 * One video of the album, as MediaStore reports it.
 */
public class VideoData implements Serializable {
    public String path;
    public String title;
    public long duration;
    public long dateTaken;

    /**
     * Formats milliseconds as m:ss.
     */
    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }
}
