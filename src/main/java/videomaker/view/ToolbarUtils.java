/*
 * Copies the activity's title into a custom toolbar text view and makes it bold; the album test
 * reads this title back.
 */
package videomaker.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

public class ToolbarUtils {
    public static void styleTitle(Activity activity, TextView titleView) {
        titleView.setText(activity.getTitle());
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
