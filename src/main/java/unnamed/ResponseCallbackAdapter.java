package unnamed;

/** A ResponseCallback that does nothing: override only the answers wanted. */
public class ResponseCallbackAdapter implements ResponseCallback {
    @Override
    public void onSuccess(ApiResponse response) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
