package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class AdRequestController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_16 = 16, FLAG_4 = 4;
    private static final int FLAG_256 = 256;
    private static final int FLAG_64 = 64;

    private long requestStartUptime;
    public String positionId2;

    private String vAdPosId;
    private AdSlotState slotState;
    private String adPositionTypeName;
    private Context appContext;

    /** Handles a failed ad event: logs it, reports it and hands it back to the owner. */
    public static class AdFailureNotifier implements AdListener3 {
        private final AdRequestController owner;
        private final String eventKey;

        public AdFailureNotifier(AdRequestController owner, String eventKey) {
            this.owner = owner;
            this.eventKey = eventKey;
        }

        @Override
        public void onEvent(int eventType, String eventInfo) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isBusy2()) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1710904719064L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdRequestController.getAdListener(this.owner) != null) {
                AdRequestController.getAdListener(this.owner).onEvent(eventType, eventInfo);
            }

            CacheEntry2 adStatus = this.owner.getOrCreateSlot(this.eventKey);
            long startUptime = adStatus.getLastAccess();
            if (eventType == -2) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdRequestController.getPlacementKey(this.owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + eventType + " " + eventInfo
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder
                        .decode(new byte[]{}, new byte[]{}));

            } else {
                AppLog.error(null,
                        AdRequestController.getPlacementKey(this.owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + " " + eventInfo);
            }
            long elapsedTime = SystemClock.uptimeMillis() - startUptime;
            AppLog.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AdRequestController.getPlacementKey(this.owner) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            elapsedTime
                            );

            AdPositionConfig config = new AdPositionConfig();
            config.setQueueLimit(owner.hashCode());
            config.setEventKey(eventKey);
            config.setPlacementKey(AdRequestController.getPlacementKey(this.owner));
            config.setStartTime(startUptime);
            if (this.owner.hasFlag64()) {
                config.setLoadTimestamp(AdRequestController.getStartTime((this.owner)));
            } else {
                config.setLoadTimestamp(SystemClock.uptimeMillis());
            }
            if (this.owner.isAllowedByPolicy()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.hasFlag64()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isInterstitial()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isPending()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.hasFlag512()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isDeferred()) {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setSubtitle2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            config.setShowLimit(eventType);
            config.setLabel(eventInfo);
            config.setFlags(this.owner.getFlagsBinary());
            if (AdRequestController.getAdConfig(this.owner) != null) {
                config.setPayload(AdRequestController.getAdConfig(this.owner).getExtras());
            }
            EventReporter5.reportFullEvent(config);

            AdStatsTracker.getInstance(AdRequestController.getContext(this.owner))
                    .reportCustomAd(3, AdRequestController.getPlacementKey(this.owner), "", "", eventInfo);
            East.postToMain(() -> owner.reportEvent(eventInfo));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1710904719064L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
