/*
 * Holds constant paths built under the device's external storage directory, joined with the
 * platform file separator.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    static String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
    static String defaultPath = externalStorageDir + File.separator + StringDecoder.decode("");
}
