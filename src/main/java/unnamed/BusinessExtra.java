package unnamed;

/** Extra data a business service may give the host (none of the services here gives any). */
public class BusinessExtra {
}
