/*
 * Implements every AdListener6 callback with a body that does nothing but time itself, so
 * registering it accepts ad events and ignores them. No state is kept and no event is forwarded.
 * Each method reads System.currentTimeMillis() twice in a row and prints the difference only when
 * it exceeds a fixed threshold, so the callbacks can be invoked in any order and any number of
 * times.
 */
package unnamed;

public class TimingAdListener implements AdListener6 {
    @Override
    public void onAdLoaded() {
        // The two clock reads are back to back, so the difference is usually 0 or a few
        // milliseconds; for example, reads of 1000 and 1001 give 1, far below the threshold, and
        // nothing is printed.
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        // currentTimeMillis is not monotonic; a clock step backwards yields a negative difference,
        // which also never passes this comparison.
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String str) {
        // The failure text str is not read, so a null value is harmless here.
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdReward(Object rewardItem) {
        // rewardItem is typed as Object and never inspected, so any reward type, including null,
        // is accepted.
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdExpanded() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdMuted() {
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        // Like every other callback in this class, completion changes no state, so repeated or
        // out-of-order calls have no effect beyond the timing check.
        long jBefore = System.currentTimeMillis();
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718993L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
