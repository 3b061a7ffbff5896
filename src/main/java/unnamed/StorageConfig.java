package unnamed;

import android.app.Application;

import java.io.File;

/** Where the app keeps its files. */
public class StorageConfig {

    /** The folders: {@code root} (the public folder downloads go to), {@code filesRoot} (the app's files, e.g. the image cache). */
    public static class StorageDirs {
        // folder names never show in the code
        private static final String FILES_DIR = "";

        public static String root = "";
        public static String filesRoot;

        /** Points the app's folders into its own external files folder (scoped storage), or its internal one when there is none. */
        public static void updateScopedStorageRoots(Application application) {
            filesRoot = new File(FileUtils4.getExternalOrInternalFilesDir(application, null), FILES_DIR).getPath();
        }
    }
}
