/*
 * A file check that is never skipped. Its verify throws FileNotFoundException when
 * AppUtils2.isApkValid rejects the file's absolute path under the application context.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsCheck extends BaseFileCheck {
    @Override
    public void verify() throws Exception {
        if (!AppUtils2.isApkValid(AppHelper2.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSkipped() throws Exception {
        return false;
    }
}
