/*
 * Carries one decode-phase percentage to the progress screen. Both the fill circle and the text
 * get it truncated to an int, so 66.7 becomes 66 and shows as 66%.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.ProgressActivity;

public class PrimaryProgressRunnable implements Runnable {
    private final ProgressActivity activity;
    private final float progress;

    public PrimaryProgressRunnable(ProgressActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        ProgressActivity.getCircularProgress(activity).setProgress((int) progress);
        ProgressActivity.getTvProgress(activity).setText((int) progress + "%");
    }
}
