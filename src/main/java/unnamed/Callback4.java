package unnamed;

/** A ResultCallback whose failures go elsewhere (an ErrorCallback beside it): only the value is needed. */
public interface Callback4<T> extends ResultCallback<T> {
    @Override
    default void onFailure(String msg) {
    }
}
