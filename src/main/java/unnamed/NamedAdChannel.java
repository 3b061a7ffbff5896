/*
 * Gives the inherited loader pool a fixed channel name and passes add, remove, max-count and size
 * calls straight to the superclass. Each override reads the wall clock before and after its work,
 * and prints the elapsed milliseconds only when that gap exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @description: 带名字的广告通道
 */
public class NamedAdChannel extends LoaderPool {
    /**
     * Set once by the constructor and never reassigned; no null check is made.
     */
    private final String channelName;

    public NamedAdChannel(String channelName) {
        this.channelName = channelName;
    }



    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String result = channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed is a difference of two millisecond readings, so this branch runs only when the
        // gap passes the threshold.
        if (elapsed > 1710904719048L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean add(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // The superclass's answer is returned unchanged after the timing check.
        boolean result = super.add(ad);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719048L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void remove(AdLoader ad, boolean isSequential) {
        long startTime = System.currentTimeMillis();
        // The sequential flag is forwarded as given.
        super.remove(ad, isSequential);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719048L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxCount(int maxCount) {
        long startTime = System.currentTimeMillis();
        // No range check happens here; any limit rules belong to the superclass.
        super.setMaxCount(maxCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719048L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = super.getSize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719048L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
