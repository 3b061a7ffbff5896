/*
 * Thin static wrappers around the default EventBus instance for registering, unregistering and
 * posting, each timing its own call and printing the elapsed milliseconds with a suffix only when
 * they exceed a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void unregister3(Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(object);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718699L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only an int type is carried; it is wrapped in an EventMessage, so subscribers must listen
     * for that class.
     */
    public static void postEvent(int eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().post(new EventMessage(eventType));
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718699L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register3(Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(object);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718699L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
