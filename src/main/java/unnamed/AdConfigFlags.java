package unnamed;

/**
 * Switches of the ad chains, off unless set (a debug build may set them): the label a waterfall's log
 * prefix carries (AdLoadTask2, AdChainLoader3), and whether a chain holds back the loads it schedules
 * (AdChainLoader2).
 */
public final class AdConfigFlags {
    public static volatile boolean suppressLoading;
    private static volatile int label;

    public static final int LABEL_NONE = 0;
    public static final int LABEL_PRIMARY = 1;
    public static final int LABEL_SECONDARY = 2;
    public static final int LABEL_TERTIARY = 3;
    public static final int LABEL_CUSTOM_PREFIX = 4;

    private AdConfigFlags() {
    }

    public static void setLabel(int value) {
        label = value;
    }

    public static boolean isEnabled() {
        return label != LABEL_NONE;
    }

    public static boolean hasPrimaryLabel() {
        return label == LABEL_PRIMARY;
    }

    public static boolean hasSecondaryLabel() {
        return label == LABEL_SECONDARY;
    }

    public static boolean hasTertiaryLabel() {
        return label == LABEL_TERTIARY;
    }

    public static boolean hasCustomPrefix() {
        return label == LABEL_CUSTOM_PREFIX;
    }

    // the labels are the bid controller's price modes (PriceFilterListener): primary polling, secondary advance
    // price, tertiary sequential, custom prefix waterfall; the advance price's ceiling and the waterfall
    // challenger's floor, null unless set (a debug build may set them)
    public static volatile Double advanceMoney;
    public static volatile Double challengerLowerBound;

    public static Double getAdvanceMoney() {
        return advanceMoney;
    }

    public static Double getChallengerLowerBound() {
        return challengerLowerBound;
    }
}
