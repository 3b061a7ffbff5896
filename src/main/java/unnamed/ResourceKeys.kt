/*
 * Exposes one decoded string as a static field that is computed once when ResourceKeys loads.
 */
package unnamed

class ResourceKeys {
    companion object Companion {
        @JvmField
        val keyName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
