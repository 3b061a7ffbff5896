/*
 * Exposes one decoded constant string as a static Java field.
 */
package unnamed

class KeyHolder {
    companion object {
        @JvmField
        val constantOne = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    }
}
