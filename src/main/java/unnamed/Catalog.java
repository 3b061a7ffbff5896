/*
 * Holds a catalogue of two volume lists, where each volume has a list of sections and each section
 * has a list of metrics, all as Lombok @Data beans with generated accessors, equals and hashCode.
 * Each class writes its own toString, so Lombok does not generate one. A catalogue's string
 * includes every nested level, because ArrayList.toString calls each element's toString in turn.
 * Every toString also times its own building and prints the elapsed milliseconds when they pass a
 * fixed limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Catalog {
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FIVE = 5;

    /**
     * Lombok's getters return these same list objects, and a null list appears as null in toString
     * through string concatenation.
     */
    private ArrayList<Volume> primary;
    private ArrayList<Volume> secondary;

    @Override
    public String toString() {
        // The timer starts before the getters run, so the measured time includes the nested
        // Volume, Section and Metrics toString calls made while building s.
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondary() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reports the elapsed time when it exceeds the threshold.
        long j = System.currentTimeMillis() - currentTimeMillis;
        // The comparison is strict, so an elapsed time exactly equal to the limit prints nothing.
        if (j > 1710904718894L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Data
    public static final class Volume {
        private int number;
        private ArrayList<Section> sections;
        private String subtitle;
        private String title;

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // Fields appear as sections, subtitle, number, title, which is not declaration order,
            // and each section is rendered through Section.toString.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSections() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNumber() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reports the elapsed time when it exceeds the threshold.
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1710904718893L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    @Data
    public static final class Section {
        private int depth;
        private ArrayList<Metrics> metrics;
        private List<String> labels;
        private int level;
        private int width;

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // Depth, level and width come before the nested metrics and labels, and the labels use
            // the list's own toString.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMetrics() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabels() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reports the elapsed time when it exceeds the threshold.
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1710904718893L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    @Data
    public static class Metrics {
        private int count;
        private int limit;
        /**
         * Weight is a double, so concatenation shows it in Double.toString form; for example, 2
         * appears as 2.0.
         */
        private double weight;
        private int offset;

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reports the elapsed time when it exceeds the threshold.
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1710904718893L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
