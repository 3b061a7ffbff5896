package unnamed;

/** A stored value that failed to parse: its key, the raw text and what went wrong. */
public class CacheErrorReport {
    public String key;
    public String rawValue;
    public String message;
}
