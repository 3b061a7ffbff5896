package unnamed;

/** One file to download (JsBridgeApi.downloadFile / installApkInBackground): its address, file name, and whether it runs without a notification. */
public class DownloadTask2 {
    private String url;
    private String fileName;
    private boolean background;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    // the name the file providers keep the file under: the file name, else the address
    public String getKey() {
        return fileName != null && !fileName.isEmpty() ? fileName : url;
    }
}
