package unnamed;

/** Answers AppConfigManager.requestConfig with the gate's config answer (statusCode -1: no network, -2: blocked). */
public interface ConfigCallback {
    void onResult(AdEventInfo config);
}
