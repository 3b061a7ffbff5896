/*
 * Turns the protobuf strategy response into a Catalog of Volume, Section and Metrics objects, and
 * renders a Catalog as a summary string. parseResponse fills the catalog's primary list from the
 * response's strategies and its secondary list from the V2 strategies. Each strategy becomes a
 * Volume whose sections come from convertTables, which calls convertDetails for each table's
 * metrics. The file-response overload copies both strategy lists into a new response and reuses
 * the same path. serialize reads the lists back and writes a count followed by volume titles.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络接口的pb对象与业务对象的转换
 */
public class AutoStrategyMapper {


    /**
     * 将pb的策略类{@code AdAutoStrategyProto.AdAutoStrategy} 转换为业务类型{@link Catalog.Volume}
     *
     * @param autoStrategy pb格式的策略对象
     * @return 业务类型的策略对象
     */
    @NonNull
    public static Catalog.Volume convertAutoStrategy(@NonNull AdAutoStrategyProto.AdAutoStrategy autoStrategy) {

        Catalog.Volume volume = new Catalog.Volume();

        volume.setTitle(autoStrategy.getAutoStrategyId());

        volume.setNumber(autoStrategy.getAdPositionType());

        // convertTables returns null for an empty table list, so a strategy without tables leaves
        // the volume's sections null rather than empty.
        volume.setSections(convertTables(autoStrategy.getAdAutoStrategyTablesList()));

        return volume;
    }


    /**
     * 将pb的策略表格明细转换为业务类型{@link Catalog.Section}
     *
     * @param tables pb的策略表集合({@link AdAutoStrategyProto.AdAutoStrategyTable})
     * @return 业务类型 {@link Catalog.Section} 的数组
     */
    @Nullable
    private static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        // Null and empty input both give null, so callers must handle a null section list.
        if (tables == null || tables.size() <= 0) {
            return null;
        }
        ArrayList<Catalog.Section> targets = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
            // Each table becomes one Section: abscissa goes to level, the (int)-cast upper and
            // lower bid prices go to depth and width, details become metrics, and the ad platform
            // list becomes the labels.
            Catalog.Section target = new Catalog.Section();
            //横坐标
            target.setLevel(table.getAbscissa());
            //出价上限和下限
            target.setDepth((int) table.getBidPriceHigh());
            target.setWidth((int) table.getBidPriceLow());

            //策略明细
            target.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));

            //广告源
            target.setLabels(table.getAdPlatformsList());

            targets.add(target);
        }
        return targets;
    }


    /**
     * 将pb的策略明细集合转换为业务类型的明细集合
     *
     * @param details 策略明细集合({@link AdAutoStrategyProto.AdAutoStrategyDetail})
     * @return 业务类型的明细集合
     */
    @Nullable
    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        // Same null-for-empty rule as convertTables, so a table without details gets null metrics.
        if (details == null || details.size() <= 0) {
            return null;
        }
        ArrayList<Catalog.Metrics> result = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyDetail autoStrategyDetail : details) {
            // The ECPM gap bounds are narrowed with (int) casts, the upper into limit and the
            // lower into count; ordinate becomes offset and probability becomes weight.
            Catalog.Metrics metrics = new Catalog.Metrics();
            //ecpm差值的上限和下限
            metrics.setLimit((int) autoStrategyDetail.getEcpmGapHigh());
            metrics.setCount((int) autoStrategyDetail.getEcpmGapLow());

            //纵坐标值
            metrics.setOffset(autoStrategyDetail.getOrdinate());
            //概率
            metrics.setWeight(autoStrategyDetail.getProbability());

            result.add(metrics);
        }

        return result;
    }

    /**
     * 序列化Catalog为字符串
     */
    @NonNull
    public static String serialize(@NonNull Catalog catalog) {
        ArrayList<Catalog.Volume> primary = catalog.getPrimary();
        ArrayList<Catalog.Volume> secondary = catalog.getSecondary();
        StringBuilder sb = new StringBuilder();
        List<Catalog.Volume> volumes = new ArrayList<>();
        int primarySize = 0;
        String prefix = "";
        if (primary != null) {
            primarySize = primary.size();
        }
        // Primary volumes are listed only when the primary list is non-empty, and that branch also
        // picks the prefix.
        if (primarySize > 0) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            volumes.addAll(primary);
        }
        int secondarySize = 0;
        if (secondary != null) {
            secondarySize = secondary.size();
        }
        // The count written below is the sum of both list sizes, e.g. 2 primary and 3 secondary
        // give 5.
        int size = primarySize + secondarySize;
        // Secondary volumes are appended only when the prefix chosen so far is empty, so whether
        // they appear depends on what the decoder returned, not only on the list sizes.
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (secondary != null) {
                volumes.addAll(secondary);
            }
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(size);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the total is zero, the title block and its surrounding separators are left out
        // entirely.
        if (size > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every title, including the last, is followed by the same separator.
            for (Catalog.Volume volume : volumes) {
                sb.append(volume.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /** The strategy file's answer (the same strategies as {@link AdAutoStrategyProto.AdAutoStrategyResponse}) as a {@link Catalog}. */
    @NonNull
    public static Catalog parseResponse(@NonNull AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        // Both repeated fields are copied into a fresh AdAutoStrategyResponse, so the other
        // overload does all of the conversion.
        return parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder().addAllAutoStrategies(response.getAutoStrategiesList())
                .addAllAutoV2Strategies(response.getAutoV2StrategiesList()).build());
    }

    /**
     * 将含有所有信息的pb类{@link AdAutoStrategyProto.AdAutoStrategyResponse} 转换为业务对象{@link Catalog}
     *
     * @param response 含有所有信息的pb类
     * @return 业务对象
     */
    @NonNull
    public static Catalog parseResponse(@NonNull AdAutoStrategyProto.AdAutoStrategyResponse response) {
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        // Protobuf list getters return empty lists rather than null, so every parsed catalog gets
        // both primary and secondary set, possibly empty.
        if (autoStrategiesList != null) {
            ArrayList<Catalog.Volume> primary = new ArrayList<>();
            catalog.setPrimary(primary);
            // This loop does the same mapping as convertAutoStrategy, inline.
            for (AdAutoStrategyProto.AdAutoStrategy autoStrategy : autoStrategiesList) {
                Catalog.Volume volume = new Catalog.Volume();
                volume.setTitle(autoStrategy.getAutoStrategyId());
                volume.setNumber(autoStrategy.getAdPositionType());
                volume.setSections(convertTables(autoStrategy.getAdAutoStrategyTablesList()));
                primary.add(volume);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Catalog.Volume> secondary = new ArrayList<>();
            catalog.setSecondary(secondary);
            for (AdAutoStrategyProto.AdAutoStrategy autoV2Strategy : autoV2StrategiesList) {
                Catalog.Volume target = AutoStrategyMapper.convertAutoStrategy(autoV2Strategy);
                secondary.add(target);
            }
        }
        return catalog;
    }


}
