package unnamed;

/** Told how a download of an apk goes: progress in percent, failure, the saved file's path, the end. */
public interface ProgressListener {
    void onProgress(int progress);

    void onFailure(String message);

    void onSuccess(String apkPath);

    void onComplete();
}
