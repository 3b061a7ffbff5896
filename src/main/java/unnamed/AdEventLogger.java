package unnamed;

public class AdEventLogger implements AdCallback {

    @Override
    public void onAdOpened() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResumed() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdContainerReady(AdRewardInfo adRewardInfo) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdSlotShown(ItemInfo info) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdSlotHidden(ItemInfo info) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReward() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String str) {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
