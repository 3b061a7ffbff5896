/*
 * Maps string keys to views held only through weak references, so an entry never keeps its view
 * from being collected. putView replaces an entry only when it is absent, already cleared, or
 * holds a different view, and getView returns null for unknown or collected views. clear drops
 * every entry and sets the map to null, after which getView always returns null and putView does
 * nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 视图缓存管理器
 * <p>
 * 使用 WeakReference 弱引用管理 View 缓存
 */
public class ViewCache {
    // 使用 HashMap 存储视图缓存
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /**
     * Returns null in three cases: after clear has nulled the map, for a key never stored, and for
     * a view already collected.
     */
    public View getView(String key) {
        long a = System.currentTimeMillis();
        // 检查views是否为null，如果是则返回null
        if (views == null) {
            long cost = System.currentTimeMillis() - a;
            if (cost > 1710904718871L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 从缓存中获取弱引用对象
        WeakReference<? extends View> viewWeakReference = views.get(key);
        // 如果弱引用存在则获取其持有的View对象，否则返回null
        View obj = (viewWeakReference != null) ? viewWeakReference.get() : null;
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718871L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * An empty map returns early and stays usable; a non-empty one has each reference cleared and
     * is then emptied and nulled.
     */
    public void clear() {
        long a = System.currentTimeMillis();
        // 检查views是否为空或为null
        if (views == null || views.isEmpty()) {
            long cost = System.currentTimeMillis() - a;
            if (cost > 1710904718871L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历所有view，清除每个弱引用的引用
        for (Map.Entry<String, WeakReference<? extends View>> stringWeakReferenceEntry : views.entrySet()) {
            WeakReference<? extends View> value = stringWeakReferenceEntry.getValue();
            if (value != null)
                value.clear();
        }
        // 清空view集合并置空
        views.clear();
        // After this, every later getView or putView on this instance takes its null branch, so
        // the cache cannot be refilled.
        views = null;
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718871L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends View> void putView(String key, T view) {
        long a = System.currentTimeMillis();
        // 检查views是否为null，如果是则直接返回
        if (views == null) {
            long cost = System.currentTimeMillis() - a;
            if (cost > 1710904718871L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 从缓存中获取弱引用，如果不存在、已失效或指向其他View，则创建新的弱引用并放入缓存
        WeakReference<? extends View> viewWeakReference = views.get(key);
        // Keeps the existing reference only if it still points to this exact instance; e.g.
        // calling putView twice with the same live view keeps the first reference, while a
        // different view, or a collected one, gets a new reference.
        if (viewWeakReference == null || viewWeakReference.get() == null ||
                viewWeakReference.get() != view) {
            WeakReference<View> weakReference = new WeakReference<>(view);
            views.put(key, weakReference);
        }
        long cost = System.currentTimeMillis() - a;
        if (cost > 1710904718871L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
