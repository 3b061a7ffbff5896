package unnamed;

/** The privacy-policy gate's answer to the screen that asked: the dialog's state (0 shown, 1 agreed, 2 refused), then passed. */
public interface PolicyResultCallback {
    void onStatusChanged(int status);

    void onPassed();
}
