/*
 * A fixed output folder, Picture Video under the shared Movies directory, used by the service and
 * by the tests.
 */
package videomaker.view;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static final File appDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Picture Video");
}
