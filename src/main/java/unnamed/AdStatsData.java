/*
 * Holds one snapshot of ad statistics that fastjson maps to and from JSON, with each field under
 * the key named in its @JSONField. Counts and the timestamp are longs, while the ARPU value and
 * the two eCPM values are kept as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsData {
    /**
     * 广告数据统计时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;
    /**
     * 广告实时ARPU
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 激励广告完成次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    /**
     * 激励广告今日完成次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 开屏广告展现量
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    /**
     * 激励广告首次拉取成功广告eCPM
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    /**
     * 激励广告最近拉取成功广告eCPM
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Appends every field after a label from StringDecoder.decode. Only the three String
        // fields are followed by a single quote, and the last one is also followed by a closing
        // brace. A null String field prints as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
