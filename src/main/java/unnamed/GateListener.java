package unnamed;

/** Answers a request of the server gate (AppConfigManager.requestLoadConfig) with the gate's item answer. */
public interface GateListener {
    void onResult(AdResponseInfo response);
}
