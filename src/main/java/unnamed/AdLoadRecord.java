package unnamed;

/** Record of where a loaded ad was cached: the cache path its strategy put it under (AdCacheStrategy). */
public class AdLoadRecord {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
