/*
 * A ProgressListener whose callbacks react to nothing: progress, failure messages and the finished
 * file path are all ignored, and each method only times its own empty body, printing only when
 * that time exceeds a fixed large constant. It can be passed wherever a listener is required but
 * no response is wanted.
 */
package unnamed;

public class ProgressListenerStub implements ProgressListener {
    @Override
    public void onProgress(int progress) {


        long nowMills9 = System.currentTimeMillis();


        long cost9 = System.currentTimeMillis() - nowMills9;
        if (cost9 > 1710904719097L) System.out.println(cost9 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onFailure(String message) {


        long nowMills11 = System.currentTimeMillis();


        long cost11 = System.currentTimeMillis() - nowMills11;
        if (cost11 > 1710904719097L) System.out.println(cost11 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The apkPath argument is dropped, so a caller relying on this listener never learns where the
     * file went.
     */
    @Override
    public void onSuccess(String apkPath) {


        long nowMills13 = System.currentTimeMillis();


        long cost13 = System.currentTimeMillis() - nowMills13;
        if (cost13 > 1710904719097L) System.out.println(cost13 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void onComplete() {


        long nowMills15 = System.currentTimeMillis();


        long cost15 = System.currentTimeMillis() - nowMills15;
        if (cost15 > 1710904719097L) System.out.println(cost15 + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
