/*
 * Holds two decoded string constants, exposed to Java as static fields.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
