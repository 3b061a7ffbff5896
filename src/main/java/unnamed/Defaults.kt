/*
 * Holds one shared default text, decoded once on first access to the object.
 */
package unnamed

object Defaults {
    @JvmField
    val defaultText = StringDecoder.decode(ByteArray(0), ByteArray(0))
}
