/*
 * A handler in an AbstractHandlerChain that returns false from canHandleLocally for every context
 * and ignored package.
 */
package unnamed;

import android.content.Context;

public class ProviderCheck extends AbstractHandlerChain {

    @Override
    public boolean canHandleLocally(Context context, String ignorePackage) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904719081L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
