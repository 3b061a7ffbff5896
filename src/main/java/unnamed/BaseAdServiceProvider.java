package unnamed;

public abstract class BaseAdServiceProvider implements AdPlugin {

    public AdConfigSetting getService() {
        long startTime = System.currentTimeMillis();
        AdConfigSetting adConfigService = ModuleRegistry.getInstance(AdConfigSetting.class);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718539L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigService;
    }

}
