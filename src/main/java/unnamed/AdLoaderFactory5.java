/*
 * Builds a new ResponseFilter with a null argument on every call and returns it as an AdLoadable,
 * printing the elapsed time only past a fixed threshold.
 */
package unnamed;

public class AdLoaderFactory5 {

    public AdLoadable createLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseFilter responseFilter = new ResponseFilter(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718536L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseFilter;
    }
}
