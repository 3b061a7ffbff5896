package unnamed;

/** Result of a payment (ActivityRouteB.startAuth; ActivityPayCallback). */
public interface LoginListener {
    void onFail(int code, String msg);

    void onSuccess();
}
