/*
 * Declares how callers report tracking events, with or without extra detail, and ask whether
 * tracking is enabled.
 */
package unnamed;

public interface EventTracker {

    String tag = StringDecoder.decode(new byte[]{},new byte[]{});

    void trackEvent(String str, String str2, String str3);

    void trackEventDetail(String str, String str2, String str3, int i, String str4);

    int checkEnabled(String str, String str2, String str3, boolean z, boolean z2);

}
