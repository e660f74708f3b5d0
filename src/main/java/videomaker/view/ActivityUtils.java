/*
 * Starts an activity from the given view's context, so callers holding only a view need no
 * activity reference.
 */
package videomaker.view;

import android.content.Intent;
import android.view.View;

public class ActivityUtils {
    public static void startActivity(View view, Intent intent) {
        view.getContext().startActivity(intent);
    }
}
