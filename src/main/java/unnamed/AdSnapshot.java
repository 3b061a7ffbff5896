/*
 * Captures an ad's price, unit id, source, category code and priority at one moment, either from
 * an AdLoader or from an AdRequestState plus a category code and priority that the caller
 * supplies. The category code drives the is* predicates and getTypeName. getTypeName picks a label
 * by testing primary, secondary, tertiary and none in that order. Every field except typeCode is
 * final, so typeCode is the only value that can change after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader状态快照，只保存关键信息
 */
public class AdSnapshot {

    // 类型常量
    public static final int TYPE_NONE = 0;
    /**
     * Category codes stored in typeCode. Codes outside 0 to 3 can still occur, because typeCode is
     * public and the second constructor accepts any int.
     */
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;

    // 快照数据
    public final double ecpm;
    public final String adUnitId;
    public final String adSource;
    /**
     * Non-final and public, so callers can reassign it. Every predicate reads it on each call, so
     * the answers follow the latest value.
     */
    public int typeCode;
    public final int priority;

    /**
     * 从AdLoader创建快照
     *
     * @param adLoader 广告加载器
     */
    public AdSnapshot(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.adUnitId = adLoader.getAdId();
        this.adSource = adLoader.getSourceName();

        // 根据类型设置typeCode
        if (adLoader.isPrimary()) {
            this.typeCode = TYPE_PRIMARY;
        } else if (adLoader.isSecondary()) {
            this.typeCode = TYPE_SECONDARY;
        } else if (adLoader.isTertiary()) {
            this.typeCode = TYPE_TERTIARY;
        } else {
            // Used when none of the three loader checks holds.
            this.typeCode = TYPE_NONE;
        }

        // Priority is copied once; later changes on the loader do not reach this snapshot.
        this.priority = adLoader.getPriority();
    }

    /**
     * 从AdRequestState创建快照
     */
    public AdSnapshot(AdRequestState state, int typeCode, int priority) {
        // The request's price fills the ecpm field, so both constructors expose price under the
        // same name.
        this.ecpm = state.getPrice();
        this.adUnitId = state.getAdUnitId();
        // The slot id goes into adSource, so snapshots from this constructor hold a slot id where
        // the loader constructor holds a source name.
        this.adSource = state.getSlotId();
        // Taken as given with no range check, so values such as 7 or -1 are stored as they are.
        this.typeCode = typeCode;
        this.priority = priority;
    }

    /**
     * 是否为第一类广告
     */
    public boolean isPrimary() {
        long entryTime = System.currentTimeMillis();
        // A plain comparison with no side effects; the timing wrapper around it prints only past
        // its fixed constant.
        boolean result = this.typeCode == TYPE_PRIMARY;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718871L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 是否为第二类广告
     */
    public boolean isSecondary() {
        long entryTime = System.currentTimeMillis();
        boolean result = this.typeCode == TYPE_SECONDARY;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718871L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 是否为第三类广告
     */
    public boolean isTertiary() {
        long entryTime = System.currentTimeMillis();
        boolean result = this.typeCode == TYPE_TERTIARY;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718871L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 是否没有类型
     */
    public boolean isNone() {
        long entryTime = System.currentTimeMillis();
        boolean result = this.typeCode == TYPE_NONE;
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904718871L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * 获取广告类型名称
     */
    public String getTypeName() {
        // The timer starts before the nested predicate calls, so the elapsed time includes their
        // own timing checks.
        long entryTime = System.currentTimeMillis();
        // Codes are tested in the order 1, 2, 3, 0; a code of 2 fails isPrimary and returns from
        // the second branch.
        if (isPrimary()) {
            String stringResult = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904718871L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return stringResult;
        } else if (isSecondary()) {
            String stringResult = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904718871L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return stringResult;
        } else if (isTertiary()) {
            String stringResult = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904718871L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return stringResult;
        } else if (isNone()) {
            String stringResult = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904718871L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return stringResult;
        } else {
            // Reached only for a code outside 0 to 3, e.g. a typeCode of 7 set directly or passed
            // to the second constructor.
            String stringResult = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long exitTime = System.currentTimeMillis();
            if (exitTime - entryTime > 1710904718871L) {
                System.out.println(exitTime - entryTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return stringResult;
        }
    }
}
