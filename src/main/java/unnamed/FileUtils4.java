package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    /** The extension of a file name (after the last dot), or the name itself when it has none. */
    public static String getExtensionOrName(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(dot + 1);
    }

    /** Creates the folder and a ".nomedia" marker in it, so that the gallery skips its files. */
    public static void createDirWithMarker(String path) {
        if (path == null) {
            return;
        }
        File dir = new File(path);
        dir.mkdirs();
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException ignored) {
        }
    }

    /** The text of the file {@code name} in the shared documents folder, "" when there is none. */
    public static String readExternalText(Context context, String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Appends {@code text} and then {@code separator} to the file {@code name} in the shared documents folder. */
    public static void appendMediaStoreText(Context context, String name, String text, String separator) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, name), true)) {
            writer.write(text);
            writer.write(separator);
        } catch (IOException ignored) {
        }
    }
}
