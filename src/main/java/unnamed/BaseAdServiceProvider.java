/*
 * Gives AdPlugin implementations one shared way to fetch the ApplicationHolder service from
 * ModuleRegistry.
 */
package unnamed;

public abstract class BaseAdServiceProvider implements AdPlugin {

    public ApplicationHolder getService() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder adConfigService = ModuleRegistry.getInstance(ApplicationHolder.class);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718539L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigService;
    }

}
