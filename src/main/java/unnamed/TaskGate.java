package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 任务闸门，用于管理延迟执行的任务和视图可见性状态。
 *
 * <p>实现单例模式，通过Holder类保证线程安全的懒加载。
 * 支持通过标签管理任务的执行时机。
 * 提供视图可见性监听机制，便于外部根据可见性状态进行操作。</p>
 */
public class TaskGate {

    // 存储延迟执行的任务列表，使用线程安全的CopyOnWriteArrayList
    private final List<Runnable> pendingActions;
    // 存储当前活跃的任务标签列表，用于判断任务是否可执行
    private final List<String> activeTags;
    // 存储视图可见性变化的监听器列表
    private final List<ValueCallback2<Boolean>> listeners;

    // 视图可见性状态管理实例
    private final VisibilityState visibility;

    /** 私有构造方法，防止外部实例化，实现单例模式。 */
    private TaskGate() {
        // 初始化任务列表为线程安全的CopyOnWriteArrayList
        this.pendingActions = new CopyOnWriteArrayList<>();
        // 初始化活跃标签列表为线程安全的CopyOnWriteArrayList
        this.activeTags = new CopyOnWriteArrayList<>();
        // 初始化监听器列表为线程安全的CopyOnWriteArrayList
        this.listeners = new CopyOnWriteArrayList<>();
        // 初始化可见性状态管理实例
        this.visibility = new VisibilityState();
    }

    /**
     * 获取任务闸门的单例实例。
     * <p>通过内部Holder类实现线程安全的懒加载单例模式。</p>
     *
     * @return 任务闸门的唯一实例
     */
    public static TaskGate getInstance() {
        return Holder.getInstance();
    }

    /** 任务闸门单例的持有者类，用于延迟加载和线程安全。 */
    public static class Holder {
        // 静态实例，随类加载初始化，保证线程安全
        private static final TaskGate instance = new TaskGate();

        private Holder() {}

        /**
         * 获取内部持有的单例实例。
         *
         * @return 任务闸门的静态实例
         */
        public static TaskGate getInstance() {
            return instance;
        }
    }

    /**
     * 任务完成回调处理器，当任务执行完成后从活跃标签中移除对应标签，
     * 并在所有任务都完成后执行等待队列中的延迟任务。
     *
     * @param tag 完成执行的任务标签
     */
    private void onTagRemoved(String tag) {
        // 从活跃标签列表中移除当前任务标签
        activeTags.remove(tag);
        // 检查是否所有任务都已完成（活跃标签列表为空）
        if (activeTags.isEmpty()) {
            // 遍历并执行所有等待队列中的任务
            for (Runnable r : pendingActions) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // 执行等待任务
                r.run();
            }
            // 清空等待队列
            pendingActions.clear();
        }
    }

    /**
     * 添加新的任务标签到活跃标签列表中。
     * <p>在标签有效且未存在的情况下，将其加入活跃列表。</p>
     *
     * @param tag 要添加的任务标签
     */
    private void addTag(String tag) {
        // 检查标签是否有效（非空）
        if (tag != null) {
            // 检查标签是否已存在于活跃列表中
            if (activeTags.contains(tag)) {
                // 标签已存在，直接返回，避免重复添加
                return;
            }
            // 将新标签添加到活跃列表
            activeTags.add(tag);
        }
    }

    /**
     * 根据标签决定立即执行任务还是将其延迟到等待队列中。
     * <p>如果当前没有活跃任务，或当前标签与活跃标签列表中的某个标签相同，
     * 则立即执行；否则将任务加入等待队列。</p>
     *
     * @param tag 任务的标签
     * @param r 要执行的任务
     */
    private void runOrDefer(String tag, Runnable r) {
        // 检查活跃标签列表是否为空，或者当前标签已存在于活跃标签列表中
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            // 直接执行任务
            r.run();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            // 将任务加入等待队列
            pendingActions.add(r);
        }
    }

    /**
     * 通过 AsyncExecutor2 调度添加任务标签。
     *
     * @param tag 要添加的任务标签
     */
    public void postAddTag(String tag) {
        ThreadHelper.runOnMain(() -> addTag(tag), false);
    }

    /**
     * 通过 AsyncExecutor2 调度移除任务标签。
     *
     * @param tag 要移除的任务标签
     */
    public void postRemoveTag(String tag) {
        ThreadHelper.runOnMain(() -> onTagRemoved(tag), false);
    }

    /**
     * 通过 AsyncExecutor2 调度决定任务执行时机。
     *
     * @param tag 任务的标签
     * @param r 要执行的任务
     */
    public void runWhenReady(String tag, Runnable r) {
        ThreadHelper.runOnMain(() -> runOrDefer(tag, r), false);
    }

    /**
     * 设置视图的可见性状态。
     * <p>更新内部可见性状态管理器，并通知所有注册的监听器。</p>
     *
     * @param isVisible 视图是否可见
     */
    public void setVisible(boolean isVisible) {
        // 获取可见性状态管理实例
        VisibilityState v = visibility;
        // 设置内部可见状态
        v.visible = isVisible;
        // 如果视图可见
        if (isVisible) {
            v.onVisible();
        } else {
            v.onHidden();
        }
        // 遍历所有监听器，通知可见性变化
        for (ValueCallback2<Boolean> l : listeners) {
            // 通知监听器新的可见性状态
            l.onResult(isVisible);
        }
    }

    /**
     * 获取当前视图的可见性状态。
     *
     * @return 视图是否可见
     */
    public boolean isVisible() {
        visibility.refresh();
        // 返回当前可见状态
        return visibility.visible;
    }

    /**
     * 添加视图可见性变化的监听器。
     * <p>当视图可见性状态变化时，会调用此监听器的回调方法。</p>
     *
     * @param l 要添加的监听器
     */
    public void addListener(ValueCallback2<Boolean> l) {
        // 检查监听器是否非空
        if (l != null)
            // 将监听器添加到监听器列表
            listeners.add(l);
    }

    /**
     * 移除已注册的视图可见性变化监听器。
     * <p>从监听器列表中移除指定的监听器实例。</p>
     *
     * @param l 要移除的监听器
     */
    public void removeListener(ValueCallback2<Boolean> l) {
        // 检查监听器是否非空
        if (l != null)
            // 从监听器列表中移除指定监听器
            listeners.remove(l);
    }
}
