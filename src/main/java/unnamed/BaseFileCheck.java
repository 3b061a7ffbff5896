package unnamed;

import java.io.File;

/** Checks a downloaded file (FileDownloader sets the file, then calls verify unless isSkipped). */
public abstract class BaseFileCheck {
    public File file;

    public abstract void verify() throws Exception;

    public abstract boolean isSkipped() throws Exception;
}
