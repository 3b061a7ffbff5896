/*
 * Holds named string constants whose values are computed while the program runs, by passing two
 * byte arrays to StringDecoder.decode, grouped into an outer interface and ten nested ones, plus
 * one interface of small int literals. Every field is implicitly public, static and final, so each
 * decoded string is computed once per loaded interface and then shared by all readers. Because the
 * decode calls are not constant expressions, callers read these fields at run time instead of
 * having the values copied into their own class files. Each nested interface is initialized on its
 * own, the first time one of its fields is read, which spreads the decoding work across the run.
 */
package unnamed;

/**
 * The outer interface declares one field directly; its nested interfaces are static members.
 * Initializing any one of them does not initialize the outer interface or the other nested ones,
 * and the reverse also holds.
 */
public interface EncodedStrings {
    /**
     * Reading this field for the first time initializes the outer interface, running this single
     * decode call. Reading a nested interface's field never runs it. If decode throws here, the
     * JVM wraps the failure in ExceptionInInitializerError, and later reads of this field fail
     * with NoClassDefFoundError instead of retrying.
     */
    String value = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Four decoded strings; the first read of any of value1 through value4 runs all four decode
     * calls, in declaration order, before returning the requested one.
     */
    interface EncodedStringsA {
        /**
         * Each initializer builds two new byte arrays for its own call, so no array is shared
         * between the calls or kept once the interface finishes initializing.
         */
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Eight decoded strings, initialized together on first access. A thread that reads one of them
     * while another thread is still initializing this interface waits until every initializer here
     * has finished, so it never sees a partially filled group.
     */
    interface EncodedStringsB {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three decoded strings, the smallest group here. Their initializers run only when one of
     * these three is first read, not when the program starts or when the outer interface loads.
     */
    interface EncodedStringsC {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Five decoded strings, filled in declaration order. If decode reads a field of this same
     * interface while initialization is still in progress on that thread, it sees null rather than
     * a decoded value, so decode must not depend on its own group.
     */
    interface EncodedStringsD {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Four decoded strings. If one initializer here throws, the whole interface is marked as
     * failed. All four fields then become unreadable for the rest of the run, including those
     * whose own decode would have succeeded.
     */
    interface EncodedStringsE {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Four decoded strings. Because callers compile a run-time read of these fields rather than a
     * copied value, a changed byte array takes effect without recompiling the classes that use
     * them.
     */
    interface EncodedStringsF {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the string groups, these are compile-time constants: javac copies each literal into
     * the code that uses it, and reading one never initializes this interface. Changing a value
     * here therefore needs every user recompiled, or old classes keep the old number.
     */
    interface IntConstants {
        /**
         * The members are listed out of numeric order. Only their names matter to callers, so
         * moving a line does not change any value, while editing a literal changes the copy in
         * every caller that is recompiled.
         */
        int TWO = 2;
        int ONE = 1;
        int SIX = 6;
        int ZERO = 0;
        int FOUR = 4;
        int FIVE = 5;
        int THREE = 3;
    }

    /**
     * Sixteen decoded strings, all computed when the first of them is read. The cost of this
     * group's first access grows with the number of fields, since no field is decoded lazily on
     * its own.
     */
    interface EncodedStringsG {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The largest group, with 140 decoded strings. Its first access runs all 140 decode calls in a
     * row, holding the JVM's initialization lock for this interface, so other threads reading any
     * field here wait for the full set to finish.
     */
    interface EncodedStringsH {
        /**
         * Adding or removing a field only adds or removes one decode call. The other fields are
         * looked up by name, so renumbering breaks every caller that still uses an old name.
         */
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value30 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value31 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value32 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value33 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value35 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value37 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value38 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value39 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value41 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value42 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value43 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value44 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value45 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value46 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value47 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value48 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value49 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value50 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value51 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value52 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value53 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value55 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value56 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value57 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value58 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value59 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value60 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value61 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value62 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value63 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value64 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value65 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value66 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value67 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value68 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value69 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value70 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value71 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value72 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value73 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value74 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value75 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value76 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value77 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value78 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value79 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value80 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value81 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value82 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value83 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value84 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value85 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value86 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value87 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value88 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value89 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value90 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value91 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value92 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value93 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value94 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value95 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value96 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value97 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value98 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value99 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value100 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value101 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value102 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value103 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value104 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value105 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value106 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value107 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value108 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value109 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value110 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value111 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value112 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value113 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value114 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value115 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value116 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value117 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value118 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value119 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value120 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value121 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value122 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value123 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value124 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value125 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value126 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value127 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value128 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value129 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value130 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value131 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value132 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value133 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value134 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value135 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value136 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value137 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value138 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value139 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The last initializer in this group; when it finishes, the interface is marked
         * initialized, and later reads of any of its fields return the stored strings without
         * calling decode again.
         */
        String value140 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-seven decoded strings, initialized separately from the group above. Reading one here
     * does not pay for the 140 decode calls of that larger group, and the reverse also holds.
     */
    interface EncodedStringsI {
        /**
         * Values are assigned in textual order, so during initialization a field lower in this
         * list is still null while the calls above it are running.
         */
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twenty-five decoded strings, the last group in the outer interface. The same rules apply:
     * one initialization per run, textual order, and a failure that makes the whole group
     * unreadable.
     */
    interface EncodedStringsJ {
        String value1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * After this final decode returns, every field in this group keeps its string for the life
         * of the interface. Being final, it cannot be reassigned elsewhere in the program.
         */
        String value25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
