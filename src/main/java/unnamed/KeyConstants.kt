/*
 * Exposes two decoded constant strings to Java as static fields through @JvmField.
 */
package unnamed

class KeyConstants {
    companion object {
        @JvmField
        val constantOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val constantTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
