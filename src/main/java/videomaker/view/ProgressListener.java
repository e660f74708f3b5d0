/*
 * Callbacks from CreateVideoService: decode percentage, encode percentage, then the finished
 * file's path.
 */
package videomaker.view;

public interface ProgressListener {
    void onVideoCreated(String videoPath);

    void onPrimaryProgress(float progress);

    void onSecondaryProgress(float progress);
}
