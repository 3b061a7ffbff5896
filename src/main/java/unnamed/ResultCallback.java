package unnamed;

/** Result of an asynchronous request: the value, or the failure message. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
