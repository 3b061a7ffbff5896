/*
 * Holds one record (name, label, description, an int state code, a count, a String-to-Double map,
 * a Double weight, an AdListener3 reference and an enabled flag), usually filled in through the
 * nested RecordBuilder. The builder gathers values through chained setters, and build() copies
 * them onto a new DataRecord through the static setters. Those setters write straight into the
 * given record's private fields and return the value passed in. Instance getters read the fields
 * back, and two predicates combine the state code with the map contents. Apart from the builder's
 * constructor, each method wraps its body in a System.currentTimeMillis() elapsed-time check that
 * can print a line but never changes the result.
 */
package unnamed;

import java.util.Map;

/**
 * Declares no constructor, so the implicit public one gives a record whose object fields are null,
 * ints 0 and enabled false; RecordBuilder.build() starts from that same blank record.
 */
public class DataRecord {
    /**
     * State codes 0 to 3, used by labelFor, isKindOne and isStateOne; they are declared out of
     * numeric order, but only their values matter.
     */
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_THREE = 3;

    /**
     * Separate from state: isEnabledAndEmpty and isEnabledAndNotEmpty test state against KIND_ONE
     * and never read this flag.
     */
    private boolean enabled;

    private String name;

    private String label;

    private String description;

    /**
     * Nothing in this class limits state to the four KIND codes; any int can be stored.
     */
    private int state;

    private int count;

    /**
     * May be null; the two emptiness predicates treat null and a map with no entries alike. The
     * reference is stored as given, so later changes to the caller's map show through here.
     */
    private Map<String, Double> values;

    private AdListener3 settings;

    /**
     * Boxed so that a missing weight can be null rather than 0.0.
     */
    private Double weight;

    /**
     * Maps a state code to text by testing the four KIND constants in turn and returning what
     * StringDecoder.decode gives for the matching branch; any other code, such as 7 or -1, falls
     * through every branch to the final return of a literal "".
     */
    public static String labelFor(int n) {
        long k1 = System.currentTimeMillis();

        if(KIND_ZERO == n) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long k2 = System.currentTimeMillis() - k1;
            // Only decides whether to print; the label decoded above is returned either way.
            if(k2 > 1710904718888l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        }

        if(KIND_ONE == n) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718888l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        }

        if(KIND_TWO == n) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718888l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        }

        if(KIND_THREE == n) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718888l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        }

        // Reached only when n matched none of the four codes.
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return "";
    }

    /**
     * Static test of an arbitrary code rather than a record's state: isKindOne(1) is true,
     * isKindOne(0) or isKindOne(3) false.
     */
    public static boolean isKindOne(int n) {
        long k1 = System.currentTimeMillis();
        boolean test = (KIND_ONE == n);
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return test;
    }

    /**
     * The static setters take the target record explicitly, assign its private field and return
     * the argument unchanged; a null record throws NullPointerException at the assignment, before
     * the timing check.
     */
    public static String setName(DataRecord record, String name) {
        long k1 = System.currentTimeMillis();
        record.name = name;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    public static String setLabel(DataRecord record, String label) {
        long k1 = System.currentTimeMillis();
        record.label = label;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    public static String setDescription(DataRecord record, String description) {
        long k1 = System.currentTimeMillis();
        record.description = description;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    /**
     * The raw Map parameter reaches the Map<String, Double> field through an unchecked conversion,
     * so nothing here checks entry types; a non-Double value would only fail where it is later
     * read as a Double.
     */
    public static Map setValues(DataRecord record, Map values) {
        long k1 = System.currentTimeMillis();
        record.values = values;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return values;
    }

    /**
     * Stores null as given; no unboxing happens here.
     */
    public static Double setWeight(DataRecord record, Double weight) {
        long k1 = System.currentTimeMillis();
        record.weight = weight;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    public static AdListener3 setSettings(DataRecord record, AdListener3 settings) {
        long k1 = System.currentTimeMillis();
        record.settings = settings;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return settings;
    }

    /**
     * Writes only the flag; state is untouched, so the predicates below are unaffected.
     */
    public static boolean setEnabled(DataRecord record, boolean enabled) {
        long k1 = System.currentTimeMillis();
        record.enabled = enabled;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    public static int setState(DataRecord record, int state) {
        long k1 = System.currentTimeMillis();
        record.state = state;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    public static int setCount(DataRecord record, int count) {
        long k1 = System.currentTimeMillis();
        record.count = count;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Equivalent to isKindOne(state) on this instance: true only when state holds 1.
     */
    public boolean isStateOne() {
        long k1 = System.currentTimeMillis();
        boolean test = (KIND_ONE == state);
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return test;
    }

    public int getState() {
        long k1 = System.currentTimeMillis();
        int state = this.state;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    /**
     * Returns the stored reference itself, which may be null.
     */
    public AdListener3 getSettings() {
        long k1 = System.currentTimeMillis();
        AdListener3 adListener3 = settings;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener3;
    }

    public String getDescription() {
        long k1 = System.currentTimeMillis();
        String description = this.description;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    public boolean isEnabled() {
        long k1 = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    public String getName() {
        long k1 = System.currentTimeMillis();
        String name = this.name;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    /**
     * True when state is KIND_ONE and the map is null or holds no entries; the || short-circuit
     * keeps size() from being called on null. For example, state 1 with a null map gives true,
     * state 1 with one entry gives false, and state 2 gives false whatever the map holds.
     */
    public boolean isEnabledAndEmpty() {
        long k1 = System.currentTimeMillis();
        boolean test = isStateOne() && (getValues() == null || getValues().size() == 0);
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return test;
    }

    public int getCount() {
        long k1 = System.currentTimeMillis();
        int count = this.count;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    public String getLabel() {
        long k1 = System.currentTimeMillis();
        String label = this.label;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    /**
     * For state 1 this is the exact opposite of isEnabledAndEmpty; for any other state both return
     * false. The && order tests for null before size() is called.
     */
    public boolean isEnabledAndNotEmpty() {
        long k1 = System.currentTimeMillis();
        boolean test = isStateOne() && getValues() != null && getValues().size() != 0;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return test;
    }

    /**
     * Returns the live map, not a copy, so callers that modify it change this record.
     */
    public Map<String, Double> getValues() {
        long k1 = System.currentTimeMillis();
        Map<String, Double> values = this.values;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return values;
    }

    public Double getWeight() {
        long k1 = System.currentTimeMillis();
        Double weight = this.weight;
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718887l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    /**
     * Each call returns a fresh builder with no fields shared with earlier builders.
     */
    public static RecordBuilder builder() {
        long k1 = System.currentTimeMillis();
        RecordBuilder builder = new RecordBuilder();
        long k2 = System.currentTimeMillis() - k1;
        if(k2 > 1710904718888l) {
            System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Mutable collector with no synchronization; each setter overwrites one field and returns this
     * for chaining, and build() can be called repeatedly, each time producing a new record from
     * the current values.
     */
    public static final class RecordBuilder {
        private String name;

        private String label;

        private String description;

        private int state;

        private int count;

        private Map<String, Double> values;

        private AdListener3 settings;

        private Double weight;

        private boolean enabled;

        /**
         * Private, so outside DataRecord builder() is the only way to obtain one; the false
         * assignment matches the field's default.
         */
        private RecordBuilder() {
            enabled = false;
        }

        public RecordBuilder setName(String name) {
            long k1 = System.currentTimeMillis();
            this.name = name;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public RecordBuilder setWeight(Double weight) {
            long k1 = System.currentTimeMillis();
            this.weight = weight;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public RecordBuilder setDescription(String description) {
            long k1 = System.currentTimeMillis();
            this.description = description;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Keeps the reference, so every record built afterwards from this builder shares the same
         * map instance.
         */
        public RecordBuilder setValues(Map<String, Double> values) {
            long k1 = System.currentTimeMillis();
            this.values = values;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public RecordBuilder setCount(int count) {
            long k1 = System.currentTimeMillis();
            this.count = count;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Accepts any int; a code outside 0 to 3 still builds, and labelFor then returns "" for
         * it.
         */
        public RecordBuilder setState(int state) {
            long k1 = System.currentTimeMillis();
            this.state = state;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public RecordBuilder setLabel(String label) {
            long k1 = System.currentTimeMillis();
            this.label = label;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public RecordBuilder setSettings(AdListener3 settings) {
            long k1 = System.currentTimeMillis();
            this.settings = settings;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Only the flag is set; state must be set separately for the emptiness predicates to see
         * KIND_ONE.
         */
        public RecordBuilder setEnabled(boolean enabled) {
            long k1 = System.currentTimeMillis();
            this.enabled = enabled;
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Creates a blank DataRecord and copies all nine builder fields onto it through the static
         * setters, ignoring their return values. No field is validated or required, so anything
         * never set arrives as null, 0 or false, and the order of the copies has no effect because
         * each writes a distinct field.
         */
        public DataRecord build() {
            long k1 = System.currentTimeMillis();
            DataRecord record = new DataRecord();
            DataRecord.setSettings(record, this.settings);
            DataRecord.setWeight(record, this.weight);
            DataRecord.setValues(record, values);
            DataRecord.setCount(record, count);
            DataRecord.setName(record, this.name);
            DataRecord.setLabel(record, label);
            DataRecord.setDescription(record, description);
            DataRecord.setState(record, state);
            DataRecord.setEnabled(record, enabled);
            long k2 = System.currentTimeMillis() - k1;
            if(k2 > 1710904718887l) {
                System.out.println(k2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return record;
        }
    }
}
