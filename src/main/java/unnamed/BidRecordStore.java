/*
 * Keeps, for each ad type, the best recent bid as a BidRecordBean in a sorted concurrent map, and
 * mirrors that map to an MMKV store as one JSON string. The single instance is reached through
 * getInstance and its InstanceHolder, and it loads the stored JSON once when it is created.
 * recordBid replaces a type's record only when that record is missing, older than a day, from
 * another session or lower priced; markShowed flags the current record as shown; getBidInfo turns
 * a live record into string parameters and drops an expired one. Every change to the map is
 * followed by scheduleSave, which rewrites the whole JSON through ThreadHelper.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reserveKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by ad type, so each ad type holds at most one record. Because the map is concurrent,
     * the deferred save can iterate it while callers update it without a
     * ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    /**
     * Field initialisers run before the constructor body, so the store is already set when the
     * constructor calls loadRecords.
     */
    private final MMKV kvStore = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Private, so the only instance is the one InstanceHolder creates; loading here puts the
     * stored records in memory before any caller can reach the instance.
     */
    private BidRecordStore() {
        this.loadRecords();
    }

    private boolean isConfigReady() {
        long mStartTime= System.currentTimeMillis();
        boolean m = AdLoaderFactory6.createSource(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * Delegates to InstanceHolder, whose static field is built when that class is first
     * initialised. The instance and its disk load therefore happen on the first call, and JVM
     * class initialisation yields a single instance even across threads.
     */
    public static BidRecordStore getInstance() {
        long mStartTime= System.currentTimeMillis();
        BidRecordStore m= BidRecordStore.InstanceHolder.getInstance();
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    public void recordBid(boolean isWin, String isWinSource, String sourceInstanceId, String sourceObjectId, String sourceType, int adType, double ecpm, String buyerId, boolean isShowed, long requestTime) {
        long mStartTime= System.currentTimeMillis();
        AppLog.verbose(logTag ,StringDecoder.decode(new byte[]{}, new byte[]{})+sourceInstanceId+StringDecoder.decode(new byte[]{}, new byte[]{})+ecpm+StringDecoder.decode(new byte[]{}, new byte[]{})+adType+StringDecoder.decode(new byte[]{}, new byte[]{})+ sourceObjectId +StringDecoder.decode(new byte[]{}, new byte[]{})+ sourceType +StringDecoder.decode(new byte[]{}, new byte[]{})+buyerId+StringDecoder.decode(new byte[]{}, new byte[]{})+isWin+StringDecoder.decode(new byte[]{}, new byte[]{})+isWinSource +StringDecoder.decode(new byte[]{}, new byte[]{})+isShowed+StringDecoder.decode(new byte[]{}, new byte[]{})+requestTime);
        // Without an instance id or a source type, the call only logs and stores nothing.
        if (sourceInstanceId != null && sourceType != null) {
            BidRecordBean existingBid = this.bidRecords.get(adType);
            if (existingBid != null && AppLog.isEnabled()) {
                AppLog.verbose(logTag ,StringDecoder.decode(new byte[]{}, new byte[]{})+JSON.toJSONString(existingBid));
            }

            // replace the stored bid when it is missing, expired, from another session or lower
            if (existingBid == null || this.isExpired(existingBid) || !isWinSource.equals(existingBid.sessionId) || existingBid.ecpm < ecpm) {
                // The first constructor argument is isWinSource, the same value the check above
                // compares against sessionId. Example: with a live record of ecpm 3.0 in the same
                // session, a new bid of 2.5 is ignored and one of 3.5 replaces it; a bid with a
                // different session value replaces it at any price.
                this.bidRecords.put(adType, new BidRecordBean(isWinSource, sourceInstanceId, sourceObjectId, sourceType, adType, ecpm, buyerId, isShowed, requestTime));
                this.scheduleSave();
            }
            long mEndTime = System.currentTimeMillis();
            long mTimer = mEndTime - mStartTime;
            if (mTimer>1710904719083L){
                System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else {
            long mEndTime = System.currentTimeMillis();
            long mTimer = mEndTime - mStartTime;
            if (mTimer>1710904719083L){
                System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null when the ad type has no record or its record is expired. An expired record is
     * also removed and the removal saved, so later calls get null as well.
     */
    public ArrayMap<String, String> getBidInfo(int adType, boolean isMe) {
        long mStartTime= System.currentTimeMillis();
        ArrayMap m = null;
        BidRecordBean bidRecord = this.bidRecords.get(adType);
        if (bidRecord != null) {
            if (this.isExpired(bidRecord)) {
                this.bidRecords.remove(adType);
                this.scheduleSave();
            } else {
                    m = new ArrayMap();
                    // Picks the value for the first key from the record's source type, checking
                    // four fixed type strings in order and using a fallback value for any other
                    // type.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)) {
                        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Adds the configured second price to the record's ecpm, scales by 100 and
                    // truncates through the int cast. For example, ecpm 2.0 with a second price of
                    // 0.5 gives "250", while a sum of 1.239 gives "123".
                    m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecord.ecpm + AdConfigManager.getInstance().getSecondPrice().doubleValue()) * 100.0));
                    // Each of these two entries holds one of two fixed strings, chosen by the
                    // caller's isMe and by the record's isShowed respectively.
                    m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isMe ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecord.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * sourceType is only logged. The record is marked only when sourceInstanceId equals its
     * sourceSessionId, so a show reported for an instance whose record has since been replaced by
     * a newer bid leaves the current record untouched.
     */
    public void markShowed(String sourceType, String sourceInstanceId, int adType) {
        long mStartTime= System.currentTimeMillis();
        AppLog.verbose(logTag ,StringDecoder.decode(new byte[]{}, new byte[]{})+sourceInstanceId+StringDecoder.decode(new byte[]{}, new byte[]{})+adType+StringDecoder.decode(new byte[]{}, new byte[]{})+ sourceType);
        BidRecordBean bidRecord = this.bidRecords.get(adType);
        if (bidRecord != null && sourceInstanceId != null && sourceInstanceId.equals(bidRecord.sourceSessionId)) {
            // The bean is changed in place, so the map already holds the new flag and the save
            // only has to serialise it.
            bidRecord.isShowed = true;
            this.scheduleSave();
        }
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialises the whole map and overwrites the single stored value, so removals reach storage
     * as well as additions and updates.
     */
    private void saveRecords() {
        long mStartTime= System.currentTimeMillis();
        String json = JSON.toJSONString(this.bidRecords);
        AppLog.verbose(logTag ,StringDecoder.decode(new byte[]{}, new byte[]{})+json);
        this.kvStore.encode(storeKey, json);
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadRecords() {
        long mStartTime= System.currentTimeMillis();
        // The empty default together with TextUtils.isEmpty covers both a missing key and an empty
        // stored value; in either case the map stays empty.
        String json = this.kvStore.decodeString(storeKey, "");
        if (!TextUtils.isEmpty(json)) {
            AppLog.verbose(logTag ,StringDecoder.decode(new byte[]{}, new byte[]{})+json);
            Map<Integer, BidRecordBean> loaded = JSON.parseObject(json , new TypeReference<Map<Integer, BidRecordBean>>() {});
            if (loaded != null && !loaded.isEmpty()) {
                // putAll merges into the map. Expired records are loaded too, and are dropped only
                // later, when getBidInfo finds them or recordBid replaces them.
                this.bidRecords.putAll(loaded);
            }
        }
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleSave() {
        long mStartTime= System.currentTimeMillis();
        // The write goes through ThreadHelper.execute instead of running inline. Each change
        // schedules a full rewrite of the map, not a partial update.
        ThreadHelper.execute(() -> BidRecordStore.this.saveRecords());
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // a record is expired one day after its request time
    private boolean isExpired(BidRecordBean record) {
        long mStartTime= System.currentTimeMillis();
        // The comparison is strictly greater, so a record exactly 86,400,000 ms old still counts
        // as live. A requestTime ahead of the clock gives a negative difference, so that record
        // stays live.
        boolean m=System.currentTimeMillis() - record.requestTime > 86400000L;
        long mEndTime = System.currentTimeMillis();
        long mTimer = mEndTime - mStartTime;
        if (mTimer>1710904719083L){
            System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }

    /**
     * Holder class whose static initialiser creates the one instance the first time getInstance
     * touches it.
     */
    public static final class InstanceHolder {
        private static final BidRecordStore instance = new BidRecordStore();

        private InstanceHolder() {}

        public static BidRecordStore getInstance() {
            long mStartTime= System.currentTimeMillis();
            BidRecordStore m= InstanceHolder.instance;
            long mEndTime = System.currentTimeMillis();
            long mTimer = mEndTime - mStartTime;
            if (mTimer>1710904719083L){
                System.out.println(mTimer+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return m;
        }
    }
}
