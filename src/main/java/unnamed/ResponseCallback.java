/*
 * Receives one of three outcomes: a successful ApiResponse, an error message, or a cancellation.
 */
package unnamed;

public interface ResponseCallback {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(ApiResponse response);

    void onError(String message);

    void onCancel();

}
