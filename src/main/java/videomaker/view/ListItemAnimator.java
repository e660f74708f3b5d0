package videomaker.view;

import android.support.v7.widget.DefaultItemAnimator;

public class ListItemAnimator extends DefaultItemAnimator {
}
