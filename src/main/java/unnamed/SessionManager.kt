/*
 * Keeps one process-wide session object that caches an identifier in an MMKV store named by
 * decoded keys and hands it to callbacks. The identifier is read lazily from MMKV, or else fetched
 * from the component provider and written back through the same setter. It also launches a decoded
 * ARouter route carrying targetPath as an extra.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @get:JvmName("lazyInstance")
        private val instance: SessionManager by lazy { SessionManager() }
        fun getInstance() = instance
    }

    /**
     * removeListener takes callbacks out of this copy-on-write list, so removal never disturbs a
     * concurrent iteration.
     */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var targetPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Read lazily from the store; only non-empty values are kept and persisted.
    var cachedValue: String = ""
        get() {
            // An empty field means nothing is loaded yet, so every read while it stays empty
            // queries MMKV again.
            if (field.isEmpty()) {
                val store = MmkvFactory.getMmkv(storeName)
                field = store.decodeString(storeKey, "") ?: ""
            }
            return field
        }
        set(value) {
            // Empty assignments are dropped, so this setter can never clear the field or the
            // stored entry.
            if (value.isNotEmpty()) {
                field = value
                val store = MmkvFactory.getMmkv(storeName)
                store.encode(storeKey, value)
            }
        }


    // Passes the current value to the callback, taking it from the component provider when nothing is cached.
    fun addListener(l: (String) -> Unit) {
        // If MMKV and the provider both yield nothing (null provider or null id), the empty
        // assignment is ignored and the callback receives "".
        if (cachedValue.isEmpty()) {
            val ii = ComponentManager.getInstance().getProvider()
            cachedValue = ii?.getId() ?: ""
        }
        // The callback runs once, synchronously on the caller's thread.
        l(cachedValue)
    }

    /**
     * Same lookup as in addListener: the provider's id, or "" when there is no provider or no id.
     */
    private fun loadFromComponent(): String {
        val ii = ComponentManager.getInstance().getProvider()
        return ii?.getId() ?: ""
    }

    fun removeListener(l: (String) -> Unit) {
        listeners.remove(l)
    }

    fun navigate() {
        // Without a target path the call does nothing.
        if (targetPath.isNotEmpty()) {
            // Builds a postcard for a decoded route with four boolean extras, a single-space
            // string extra, and targetPath as the last string extra, then navigation() launches
            // it.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), " "
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), false
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true
                )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), targetPath
                ).navigation()
        }
    }
}
