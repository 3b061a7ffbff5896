package unnamed;

// One named event with its message, sent through EventReporter5.reportBean (AdPreloadManager2's config failures).
public class ReportEvent {
    public String eventName;
    public String message;
}
