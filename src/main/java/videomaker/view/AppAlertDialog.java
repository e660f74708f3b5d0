package videomaker.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class AppAlertDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
