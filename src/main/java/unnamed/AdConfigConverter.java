/*
 * Converts protobuf ad-configuration messages into the plain Java models the ad code uses.
 * convertPositionConfig turns one ad-position response into a PositionConfigBean, and
 * convertGlobalConfig turns the global response into an AdConfig5. Both return null for a null
 * message and otherwise build a fresh object, handing nested messages and repeated fields to
 * private helpers that return null for null input and a new list or object otherwise. Proto
 * defaults such as empty strings, zero and empty lists are often treated as absent, so the target
 * keeps its own default. The class holds no state, so the converters can be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置转换器
 */
public class AdConfigConverter {

    /**
     * 转换瀑布流并发配置
     * @param pb proto对象
     * @return java对象
     */
    private static AdConfig5.RangeConfig convertParallelConfig(GlobalConfigBeanPb.WaterfallParallel pb){
        if (pb == null){
            return null;
        }
        // The five per-platform parallel counts are copied unchanged, so a message that never set
        // them yields zeros, the proto numeric default.
        AdConfig5.RangeConfig config = new AdConfig5.RangeConfig();
        config.csjParallelNum =  pb.getCsjParallelNum();
        config.gdtParallelNum =  pb.getGdtParallelNum();
        config.baiduParallelNum =  pb.getBaiduParallelNum();
        config.ksParallelNum =  pb.getKsParallelNum();
        config.elsePlatformParallelNum =  pb.getElsePlatformParallelNum();
        return config;
    }

    /**
     * 具体广告配置
     * @param pb Proto对象
     * @return 具体广告配置bean
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig pb){
        if(pb==null) {
            return null;
        }
        // Each string field is copied only when non-empty, because proto strings default to "" and
        // TextUtils.isEmpty treats null and "" alike; skipped fields keep whatever default
        // PositionConfigItem gives them.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(pb.getAdId())){
            item.setAdId(pb.getAdId());
        }
        if (!TextUtils.isEmpty(pb.getAdName())) {
            item.setAdName(pb.getAdName());
        }
        if (!TextUtils.isEmpty(pb.getAdPlatform())) {
            item.setAdPlatform(pb.getAdPlatform());
        }
        // Style 0 is the proto default and is treated as unset, so the item keeps its own style;
        // any other value, such as 2, is set.
        if (pb.getAdStyle()!=0){
            item.setAdStyle(pb.getAdStyle());
        }
        // From here on, numeric and flag fields are copied even when they are zero or false.
        item.setAdType(pb.getAdType());
        if (!TextUtils.isEmpty(pb.getAdTypeName())){
            item.setAdTypeName(pb.getAdTypeName());
        }
        item.setOpenShare(pb.getOpenShare());
        // Field names differ between the two models: outSort becomes priorityS, and below, ecpm
        // becomes thirdEcpm and inSort becomes weightL.
        item.setPriorityS(pb.getOutSort());
        item.setProperty(pb.getProperty());
        item.setRevealEcpm(pb.getRevealEcpm());
        item.setShakeStatus(pb.getShakeStatus());
        item.setThirdEcpm(pb.getEcpm());
        item.setUseIcon(pb.getUseIcon());
        item.setWeightL(pb.getInSort());
        return item;
    }

    /**
     * 转换广告位配置
     * @param pb proto对象
     * @return 广告位配置bean
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp pb){
        if (pb == null){
            return null;
        }
        PositionConfigBean bean = new PositionConfigBean();
        // 具体广告配置
        if (pb.getConfigsList()!=null && pb.getConfigsList().size() >0){
            // Rules are converted only when the list has at least one entry, and they keep their
            // message order; with none, adConfig is never set and keeps the bean's default.
            ArrayList<PositionConfigBean.PositionConfigItem> itemList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : pb.getConfigsList()){
                itemList.add(convertAdRuleConfig(config));
            }
            bean.setAdConfig(itemList);
        }
        bean.setAdPositionType(pb.getAdPositionType());
        if (!TextUtils.isEmpty(pb.getAdPositionTypeName())){
            bean.setAdPositionTypeName(pb.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(pb.getAdPosName())){
            bean.setAdPosName(pb.getAdPosName());
        }

        // 人群ID
        if (!TextUtils.isEmpty(pb.getCrowdId())){
            // The crowd ID is written both as the audience ID here and as the crowd ID further
            // down, so both fields always carry the same value.
            bean.setAudienceId(pb.getCrowdId());
        }

        // 竞价广告配置
        if (pb.getBidConfigsList() != null && pb.getBidConfigsList().size() > 0){
            // Bid rules go through the same per-rule conversion as the regular rules, into their
            // own separate list.
            ArrayList<PositionConfigBean.PositionConfigItem> itemList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : pb.getBidConfigsList()){
                itemList.add(convertAdRuleConfig(config));
            }
            bean.setBidConfigs(itemList);
        }

        // 缓存配置项
        bean.setCacheEmptyAutoPush(pb.getCacheAfterShow());

        // 缓存项是否进行实时竞价
        bean.setCacheNotEmptyAutoBidding(pb.getPriceRatioStatus());

        if (!TextUtils.isEmpty(pb.getCpAdPosId())){
            bean.setCpAdPosId(pb.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(pb.getCrowdId())){
            bean.setCrowdId(pb.getCrowdId());
        }
        bean.setEnableCache(pb.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(pb.getHighStatus());
        // The interval time is cast to int before it is stored.
        bean.setIntervalTime((int)pb.getIntervalTime());
        if (pb.getLimitAdIdList()!=null && pb.getLimitAdIdList().size() > 0){
            // Both limit lists are copied into new ArrayLists, and each is set only when it holds
            // at least one entry.
            bean.setLimitAdId(new ArrayList<>(pb.getLimitAdIdList()));
        }
        if (pb.getLimitPlatformList()!=null && pb.getLimitPlatformList().size() > 0){
            bean.setLimitPlatform(new ArrayList<>(pb.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(pb.getLimitStg())){
            bean.setLimitStg(pb.getLimitStg());
        }
        if (pb.getModuleId()!=0){
            // Module ID 0 counts as unset; any other value is stored as its decimal string, so 42
            // becomes "42".
            bean.setModuleId(String.valueOf(pb.getModuleId()));
        }
        if (!TextUtils.isEmpty(pb.getModuleName())){
            bean.setModuleName(pb.getModuleName());
        }
        bean.setMuted(pb.getMuted());
        if (!TextUtils.isEmpty(pb.getStgId())){
            bean.setStgId(pb.getStgId());
        }
        if (!TextUtils.isEmpty(pb.getStgName())){
            bean.setStgName(pb.getStgName());
        }
        bean.setUsePreStg(pb.getUsePreStg());
        if (!TextUtils.isEmpty(pb.getVrAdPosId())){
            bean.setVAdPosId(pb.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(pb.getVrAdPosName())){
            bean.setVadPosName(pb.getVrAdPosName());
        }

        bean.setAlgStrategy(pb.getAlgStrategy());
        if (pb.getPredictEcpmMapMap()!=null && pb.getPredictEcpmMapCount() > 0){
            // The prediction map is copied into a new HashMap so the bean holds its own map, and
            // it is set only when it has at least one entry.
            bean.setPredictEcpmMap(new HashMap<>(pb.getPredictEcpmMapMap()));
        }
        bean.setPredictId(pb.getPredictId());
        // The fill target is clamped to at least 1: an unset 0 or a negative value becomes 1,
        // while 3 stays 3.
        bean.setFillAdTargetNum(Math.max(1,pb.getFillAdTargetNum()));
        bean.setBidEcpmLimit(pb.getBidShowTargetEcpm());
        // 自动策略类型
        bean.setAutoStrategyType(pb.getStrategyAudienceType());
        // 自动策略ID
        bean.setAutoStrategyId(pb.getAutoStrategyId());
        bean.setIp(pb.getIp());
        // 实时竞价类型
        bean.setBidStrategyType(pb.getRealTimeBidType());

        return bean;
    }

    /**
     * 转换广告展示限制配置
     * @param pbList 对象列表
     * @return 对象列表
     */
    private static List<AdConfig5.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> pbList){
        if (pbList == null){
            return null;
        }
        // A null list gives null and an empty list gives an empty one; each VO yields one limit,
        // with its nested platform limits converted in turn.
        List<AdConfig5.ImpressionLimit> limits = new ArrayList<>();
        AdConfig5.ImpressionLimit limit;
        for (GlobalConfigBeanPb.ImpressionLimitVO vo:pbList){
            limit = new AdConfig5.ImpressionLimit();
            limit.adPositionType =  vo.getAdPositionType();
            limit.platformLimits =  convertPlatformLimits(vo.getPlatformLimitsList());
            limits.add(limit);
        }
        return limits;
    }

    /**
     * 转换风控配置
     * @param pb 风控配置
     * @return 风控java配置对象
     */
    private static AdConfig5.RiskShowConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo pb){
        if (pb == null){
            return null;
        }
        AdConfig5.RiskShowConfig riskShowConfig = new AdConfig5.RiskShowConfig();
        // Only the risk eCPM is carried over into the Java object.
        riskShowConfig.riskEcpm = pb.getRiskEcpm();
        return riskShowConfig;
    }

    /**
     * 转换全局配置
     * @param pb Protobuffer实例
     * @return java模型实例
     */
    public static AdConfig5 convertGlobalConfig(GlobalConfigBeanPb.Resp pb){

        if(pb == null){
            return null;
        }
        // Scalars are copied as they are, while each nested message or repeated message goes
        // through its own helper below.
        AdConfig5 adConfig5 = new AdConfig5();
        adConfig5.appSourceConfig = pb.getAppSourceConfig();
        adConfig5.userMustang = pb.getUserMustang();
        adConfig5.projectId = pb.getProjectId();
        // Both prices are converted with String.valueOf, so the stored text is the decimal form of
        // the proto number.
        adConfig5.wiPrice = String.valueOf(pb.getWiPrice());
        adConfig5.faPrice = String.valueOf(pb.getFaPrice());
        // 上传点位率
        adConfig5.uploadRate = pb.getUploadRate();
        // 上传空点位列表
        adConfig5.uploadMissPosition = pb.getUploadMissPositionList();
        // 关闭埋点列表
        adConfig5.closePositionList = pb.getClosePositionListList();
        // 过滤事件列表
        adConfig5.filterEventList = pb.getFilterEventListList();
        // bid缓存时长
        adConfig5.bidCacheTime = pb.getBidCacheTime();
        // This list can be shorter than the proto list, because entries whose ad type is not
        // numeric are dropped.
        adConfig5.positionAdTypeConfigs = convertPositionAdTypeConfigs(pb.getPositionAdTypeConfigsList());
        adConfig5.impressionLimits = convertImpressionLimits(pb.getImpressionLimitsList());
        adConfig5.adReqFreqConfig = convertFreqConfig(pb.getAdReqFreqConfigDto());
        // Base and high pools use the same converter and produce two separate lists.
        adConfig5.basePoolConfigList = convertPoolConfigs(pb.getBasePoolConfigListList());
        adConfig5.highPoolConfigList = convertPoolConfigs(pb.getHighPoolConfigListList());
        adConfig5.ip = pb.getIp();
        adConfig5.ksMediaId = pb.getKsMediaId();
        adConfig5.riskShowEcpm = convertRiskShow(pb.getRiskShowEcpm());
        adConfig5.waterfallDropNum = pb.getWaterfallDropNum();
        adConfig5.waterfallParallelConfig = convertParallelConfig(pb.getWaterfallParallelNum());
        adConfig5.bidCacheLimit = pb.getBidCacheLimit();
        adConfig5.presetStrategyTimeout = pb.getPresetStrategyTimeout();
        // 丢弃广告请求数
        adConfig5.waterfallDropNum = pb.getWaterfallDropNum();
        // 瀑布流并发数
        adConfig5.waterfallParallelConfig = convertParallelConfig(pb.getWaterfallParallelNum());
        // When AppCore.isDebug() returns true, the finished config is serialized with fastjson
        // inside a task handed to AsyncExecutor; the task captures the same adConfig5 that is
        // returned, so changes the caller makes before it runs may show up in the log.
        if (AppCore.isDebug()){
            AsyncExecutor.execute(() -> AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig5)));
        }
        return adConfig5;
    }

    /**
     * 广告频控配置转换
     * @param pb 广告频控配置proto数据
     * @return java对象
     */
    private static AdConfig5.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto pb){
        if(pb == null){
            return null;
        }
        // A new AdReqFreqConfig is filled field by field, with the high-price recycle levels
        // converted by convertHighPriceFields.
        AdConfig5.AdReqFreqConfig config = new AdConfig5.AdReqFreqConfig();
        // 广告填充跳过概率
        config.fillSkipRate = pb.getFillSkipRate();
        // 填充广告概率的人群
        config.fillAudience = new ArrayList<>(pb.getFillAudienceList());
        // 广告请求频率
        config.freqTime = pb.getFreqTime();
        // 广告ID频次上限
        config.freqAdIdCeil = pb.getFreqAdIdCeil();
        // 分享ecpm值
        config.shareEcpm = (double) pb.getShareEcpm();
        // 分享开关
        config.shareStatus = pb.getShareStatus();
        // 分享合并广告开关
        config.mergeStatus = pb.getMergeStatus();
        // 首个未展示广告回收开关
        config.firstUnshowRecycleStatus = pb.getFirstUnshowRecycleStatus();
        // 高价未展示回收配置
        config.highPriceUnShowRecycleFields = convertHighPriceFields(pb.getHighPriceUnShowRecycleFieldsList());
        // 高价缓存时间
        config.highPriceCacheTime = pb.getHighPriceCacheTime();
        // 高价后端通知
        config.highPriceBackendNotify = pb.getHighPriceBackendNotify();
        // 高价未展示回收开关
        config.highPriceUnshowRecycleStatus = pb.getHighPriceUnshowRecycleStatus();

        // bid缓存状态
        config.bidCacheStatus = pb.getBidCacheStatus();
        // Unlike fillAudience, this list is set only when it has entries; otherwise the field
        // keeps its default.
        if(pb.getUnusedSharePoolPositionListCount()>0){
            config.unusedSharePoolPositionList = new ArrayList<>(pb.getUnusedSharePoolPositionListList());
        }
        // 客户端竞价
        config.clientBid = pb.getClientBid();
        return config;
    }

    /**
     * 转换PositionAdType的值
     * @param pbList proto对象
     * @return java对象
     */
    private static List<AdConfig5.PositionConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> pbList){
        if (pbList==null){
            return null;
        }
        List<AdConfig5.PositionConfig> configList = new ArrayList<>();
        AdConfig5.PositionConfig positionConfig;
        for (GlobalConfigBeanPb.PositionAdTypeConfig pb:pbList){
            // Each entry starts from createDefault, so expire and over times have fallback values
            // when the proto leaves them unset.
            positionConfig = AdConfig5.PositionConfig.createDefault();
            try {
                // The ad type arrives as a string: "3" becomes 3, while a non-numeric value such
                // as "abc" throws NumberFormatException and the whole entry is skipped.
                positionConfig.adType = Integer.parseInt(pb.getAdType());
            } catch (NumberFormatException e) {
                continue;
            }
            // Only positive times override the defaults; 0 or a negative value keeps the value
            // from createDefault.
            if(pb.getExpireTime()>0){
                positionConfig.expireTime = pb.getExpireTime();
            }
            if(pb.getOverTime()>0){
                positionConfig.overTime = pb.getOverTime();
            }
            configList.add(positionConfig);
        }
        return configList;
    }

    /**
     * 高价回收价格配置转换
     * @param pbList PB对象
     * @return java对象
     */
    private static List<AdConfig5.EcpmLevel> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pbList){
        if(pbList == null){
            return null;
        }
        List<AdConfig5.EcpmLevel> levels = new ArrayList<>();
        AdConfig5.EcpmLevel level;
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : pbList){
            // Each recycle field becomes one level, in list order, with its eCPM widened to
            // double.
            level = new AdConfig5.EcpmLevel();
            level.ecpm = (double) field.getEcpm();
            level.positionType = field.getPositionType();
            levels.add(level);
        }
        return levels;
    }

    /**
     * 转换平台限制配置
     * @param pbList proto对象组
     * @return java对象组
     */
    private static List<AdConfig5.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> pbList){
        if (pbList==null){
            return null;
        }
        List<AdConfig5.PlatformLimit> platformLimits = new ArrayList<>();
        AdConfig5.PlatformLimit limit;
        for (GlobalConfigBeanPb.PlatformLimitVO item:pbList){
            // Each platform limit copies the bidding flag, platform and time unchanged, keeping
            // list order.
            limit = new AdConfig5.PlatformLimit();
            limit.limitedBidding = item.getLimitedBidding();
            limit.limitedPlatform = item.getLimitedPlatform();
            limit.limitedTime = item.getLimitedTime();
            platformLimits.add(limit);
        }
        return platformLimits;
    }

    /**
     * 转换广告池配置项
     * @param pbList proto对象组
     * @return java对象组
     */
    private static List<AdConfig5.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pbList){
        if (pbList==null){
            return null;
        }

        List<AdConfig5.PoolConfig> objList = new ArrayList<>();
        AdConfig5.PoolConfig config;
        for (GlobalConfigBeanPb.PoolConfig poolConfig : pbList){
            // One PoolConfig is built per proto entry, in order, with ad type, pool ID and
            // position IDs taken unchanged.
            config = new AdConfig5.PoolConfig();
            config.adType = poolConfig.getAdType();
            config.poolId = poolConfig.getPoolId();
            config.positionIds = poolConfig.getPositionIdList();
            objList.add(config);
        }
        return objList;
    }


}
