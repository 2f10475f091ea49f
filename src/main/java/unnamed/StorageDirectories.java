package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's storage directories: built-in first, then any removable volume. An entry is null when
 * that volume is not available.
 */
public final class StorageDirectories {

    public static File[] getStorageDirs(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        return dirs.length > 0 ? dirs : new File[]{null};
    }
}
