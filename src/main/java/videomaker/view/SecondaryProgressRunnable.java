/*
 * Carries one encode-phase percentage to the ring view. Unlike the primary runnable it keeps the
 * float, so the arc can show fractions, and no text is changed.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.ProgressActivity;

public class SecondaryProgressRunnable implements Runnable {
    private final ProgressActivity activity;
    private final float progress;

    public SecondaryProgressRunnable(ProgressActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        ProgressActivity.getFreshDownloadView(activity).setProgress(progress);
    }
}
