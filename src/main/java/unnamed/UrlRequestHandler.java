/*
 * Concrete handler whose URL is fixed when it is built. getUrl returns that URL, so the base
 * resolveUrl and getSourceType return it too. It turns down every type in canHandle and never
 * retries. performLoad does no work, so load on this handler just reports success to the callback.
 */
package unnamed;

import android.content.Context;

public class UrlRequestHandler extends AbstractUrlHandler {

    /**
     * Set only in the constructor; the base setUrl does not change it.
     */
    private String url;

    public UrlRequestHandler(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        long id = System.currentTimeMillis();
        String resultId = this.url;
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1710904719049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultId;
    }

    @Override
    public boolean shouldRetry(int r) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canHandle(int type) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void performLoad(Context context, AdConfig config) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
