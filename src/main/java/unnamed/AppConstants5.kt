/*
 * Holds string constants that are each produced once by StringDecoder.decode from two byte arrays.
 * They are grouped into the outer class's companion, a nested StringKeys holder and a nested Flags
 * holder with two integer constants. The string values are computed during class initialization,
 * so callers read ready-made fields and never run the decoding themselves. The Flags integers are
 * compile-time constants that are inlined into their callers.
 */
package unnamed

/**
 * Carries no instance state and acts only as a namespace for its companion and the nested holders.
 */
class AppConstants5 {
    companion object Companion {
        @JvmField
        val keyMain: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A nested class rather than an inner one, so its keys are reached as
     * AppConstants5.StringKeys.keyStringA without any AppConstants5 instance; all of its fields
     * are initialized together when StringKeys itself is first loaded, separately from keyMain.
     */
    class StringKeys {
        companion object Companion {
            @JvmField
            val keyStringA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringC: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringF: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringH: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringI: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringJ: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringO: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringQ: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringR: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringU: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringV: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringW: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringZ: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringAA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringAB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringAC: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringAD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyStringAE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    class Flags {
        companion object Companion {
            /**
             * const vals are copied into the calling code at compile time, so changing one of
             * these numbers only takes effect once the callers are recompiled.
             */
            const val TYPE_ONE: Int = 1
            const val TYPE_TWO: Int = 2
        }
    }
}
