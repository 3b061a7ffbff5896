package unnamed;

import com.android.volley.Request;

/** Handle of a request added to the queue: lets the caller cancel it. */
public class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle wrap(Request<?> request) {
        return new RequestHandle(request);
    }

    public void cancel() {
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
