package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers of the crash reports: a file's text, the last segment of a path. */
public final class FileUtils3 {

    private FileUtils3() {
    }

    /** The file's text, or "" when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    public static String getLastPathSegment(String path) {
        return path == null ? null : new File(path).getName();
    }
}
