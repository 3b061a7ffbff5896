package unnamed;

/** Listener of one position controller's state (AdRequestController.stateListener). */
public interface AdStateListener {
}
