/*
 * Runs a fixed two-step chain of EventTracker handlers, FrequencyLimiter first and
 * DailyQuotaHandler second, and forwards calls to them. getInstance lazily builds one shared chain
 * with double-checked locking, although the public constructor still lets callers create separate
 * chains. resolve asks the handlers in list order and stops at the first positive result, so
 * construction order decides which limiter's code wins. broadcastConfig and broadcastEvent pass
 * the same arguments to every handler. dispatchLimits sends each handler only the settings for its
 * own type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain {

    /**
     * Volatile so a thread passing the unlocked null check never sees a partly constructed chain.
     */
    private static volatile HandlerChain instance;
    /**
     * List order is the order resolve consults handlers, and only the constructor adds to it.
     */
    private ArrayList<EventTracker> handlers = new ArrayList<>();

    public HandlerChain() {
        // 构造责任链：频率控制 -> 全局控制
        handlers.add(new FrequencyLimiter());
        handlers.add(new DailyQuotaHandler());
    }

    public static HandlerChain getInstance() {
        long a = System.currentTimeMillis();
        try {
            // The first check skips locking once the instance exists, and the second, inside the
            // lock, stops two racing threads from each building a chain.
            if (instance == null) {
                synchronized (HandlerChain.class) {
                    if (instance == null) {
                        instance = new HandlerChain();
                    }
                }
            }
            return instance;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b> 1710904718990L){
                System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按责任链顺序校验，返回第一个大于0的结果
     */
    public int resolve(String category, String event, String payload, boolean isGreen, boolean isVip) {
        long a = System.currentTimeMillis();
        try {
            for (EventTracker h : handlers) {
                // 只要有一个节点拦截（返回result > 0），流程即终止
                int result = h.checkEnabled(category, event, payload, isGreen, isVip);
                if (result > 0) return result;
            }
            // Reached only when no handler returned a positive value, including an empty list. For
            // example, results 0 then 3 give 3, while a first result of 2 returns at once and the
            // second handler is never asked.
            return 0;
        } finally {
            long b = System.currentTimeMillis() - a;
            if (b> 1710904718990L){
                System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void broadcastConfig(String intent, String action, String category, int operation, String dateString) {
        long a = System.currentTimeMillis();
        // Unlike resolve, this never stops early, so every handler records the detail.
        for (EventTracker h : handlers) {
            h.trackEventDetail(intent, action, category, operation, dateString);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1710904718990L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * threshold and timeRange reach only FrequencyLimiter, and dailyLimit and whitelist only
     * DailyQuotaHandler. Handlers of any other type are skipped silently.
     */
    public void dispatchLimits(int threshold, int timeRange, int dailyLimit, List<String> whitelist) {
        long a = System.currentTimeMillis();
        for (EventTracker h : handlers) {
            // 精准匹配不同类型的节点并分发对应配置
            if (h instanceof FrequencyLimiter) {
                ((FrequencyLimiter) h).configure(threshold, timeRange);
            } else if (h instanceof DailyQuotaHandler) {
                ((DailyQuotaHandler) h).configure(dailyLimit, whitelist);
            }
        }
        long b = System.currentTimeMillis() - a;
        if (b> 1710904718990L){
            System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void broadcastEvent(String action, String category, String content) {
        long a = System.currentTimeMillis();
        for (EventTracker h : handlers) h.trackEvent(action, category, content);
        long b = System.currentTimeMillis() - a;
        if (b> 1710904718990L){
            System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 AppLog 记录一条带前缀的日志
     */
    public void logEntry(String tag, String level) {
        long a = System.currentTimeMillis();
        // The decoded prefix is joined to tag as the first AppLog.info argument, and level is
        // passed through as the second.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, level);
        long b = System.currentTimeMillis() - a;
        if (b> 1710904718990L){
            System.out.println(b+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
