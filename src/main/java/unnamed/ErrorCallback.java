package unnamed;

/** The failure of a request, with the server's code and message. */
public interface ErrorCallback {
    void onError(ApiError error);
}
