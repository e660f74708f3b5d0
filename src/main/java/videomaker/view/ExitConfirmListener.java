/*
 * A dialog button handler that finishes the given activity. The which argument is ignored, so it
 * does the same for any button it is attached to.
 */
package videomaker.view;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
