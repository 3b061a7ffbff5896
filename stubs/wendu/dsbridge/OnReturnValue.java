// Stand-in for DSBridge's OnReturnValue: the page's answer to callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
