package unnamed;

/** A payment's result, posted on EventBus (PayUtils.postPayResult): the code of PayUtils.toPayResult and its message. */
public class PayResultEvent {
    public int code;
    public String message;
}
