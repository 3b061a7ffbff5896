package unnamed;

/** A business service's status for the host (none of the services here gives one). */
public class BusinessStatus {
}
