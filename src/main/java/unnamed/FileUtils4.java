package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** File helpers of the log writers. */
public final class FileUtils4 {
    private FileUtils4() {
    }

    /** {@code dirName} (the folder itself when null) under the app's external files folder, or under its internal one when there is none; created. */
    public static File getExternalOrInternalFilesDir(Context context, String dirName) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = dirName == null ? root : new File(root, dirName);
        dir.mkdirs();
        return dir;
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Appends {@code text} to the file at {@code path} on a background thread; nothing when the path is unknown. */
    public static void writeFileAsync(String path, String text) {
        if (path == null) {
            return;
        }
        AsyncExecutor.execute(() -> {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(text);
            } catch (IOException ignored) {
            }
        });
    }
}
