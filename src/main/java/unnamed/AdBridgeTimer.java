/*
 * Wraps four operations on the HandlerChain singleton in a wall-clock timer: reporting limits,
 * resolving a query, broadcasting a config and broadcasting an event. Each static method reads
 * System.currentTimeMillis before and after its call. When the elapsed milliseconds exceed the
 * fixed value in failLen, it prints the elapsed count and a decoded suffix to standard output.
 * Arguments pass through unchanged, and only timedQuery returns a value, which is the int from
 * resolve.
 */
package unnamed;

import java.util.List;

public class AdBridgeTimer {

    public static void timedReport(int adType, int eventType, int limit, List<String> callIds){
        long start = System.currentTimeMillis();
        HandlerChain.getInstance().dispatchLimits(adType, eventType, limit, callIds);
        // Elapsed time is taken only after the delegated call returns, so if that call throws, the
        // exception propagates and nothing is printed.
        long diff = System.currentTimeMillis() - start;
        long failLen=1710904718989L;
        if(diff > failLen){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static int timedQuery(String callId, String adCode, String userId, boolean isReportTime, boolean isSkip){
        long start = System.currentTimeMillis();
        int ret = HandlerChain.getInstance().resolve(callId, adCode, userId, isReportTime, isSkip);
        long diff = System.currentTimeMillis() - start;
        long failLen=1710904718989L;
        if(diff > failLen){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    public static void timedInsert(String adCode, String msgId, String callId, int limit, String ext){
        long start = System.currentTimeMillis();
        HandlerChain.getInstance().broadcastConfig(adCode, msgId, callId, limit, ext);
        long diff = System.currentTimeMillis() - start;
        long failLen=1710904718989L;
        if(diff > failLen){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void timedDelete(String callId, String adCode, String userId){
        long start = System.currentTimeMillis();
        HandlerChain.getInstance().broadcastEvent(callId, adCode, userId);
        long diff = System.currentTimeMillis() - start;
        long failLen=1710904718989L;
        if(diff > failLen){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
