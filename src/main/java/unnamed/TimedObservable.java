/*
 * Extends Observable and keeps its own list of observers next to the superclass's registry,
 * updating both when observers are added or deleted. Adding, deleting all, reading the list and
 * notifying each time themselves with System.currentTimeMillis. They print the elapsed
 * milliseconds with a suffix only when it exceeds one fixed threshold. notifyObservers calls
 * setChanged first, so every call reaches the registered observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 可计时的Observable类
 * 继承自Observable，添加了方法执行时间监控功能
 * 方法执行时间超过阈值时会输出时间消耗
 */
public class TimedObservable extends Observable {

    /** 观察者列表 */
    private final List<Observer> observers = new ArrayList<>();

    /**
     * 添加观察者方法
     * 监听方法执行时间
     *
     * @param observer 要添加的观察者
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();

        // 调用父类方法完成实际的观察者添加
        super.addObserver(observer);

        if (observer == null) {
            // 测量方法执行时间，如果超过阈值则记录
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Every timed method here compares against this same fixed constant, and nothing is
            // printed unless the elapsed time is larger.
            if (elapsedTime > 1710904719020L) {
                // 输出时间警告信息
                System.out.println(elapsedTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 添加观察者到列表
        if (!observers.contains(observer)) {
            // The contains check keeps the list free of duplicates, just as Observable ignores an
            // observer that is already registered.
            observers.add(observer);
        }

        // 测量添加观察者的时间消耗
        long finalElapsedTime = System.currentTimeMillis() - startTime;
        if (finalElapsedTime > 1710904719020L) {
            System.out.println(finalElapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Removing from both registries keeps them matching; removing an observer that is not
        // present changes neither.
        observers.remove(observer);
    }

    /**
     * 删除所有观察者方法
     * 监听方法执行时间
     */
    @Override
    public synchronized void deleteObservers() {
        long startTime = System.currentTimeMillis();

        // 调用父类方法删除所有观察者
        super.deleteObservers();
        // 清空内部观察者列表
        observers.clear();

        // 测量删除观察者的时间消耗
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719020L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取观察者列表
     * 监听方法执行时间
     *
     * @return 观察者列表
     */
    public List<Observer> getObservers() {
        long startTime = System.currentTimeMillis();

        // 获取内部观察者列表
        List<Observer> observersResult = this.observers;

        // 测量获取观察者列表的时间消耗
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719020L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This is the internal list itself, not a copy, so later adds and deletes show through it.
        return observersResult;
    }

    /**
     * 通知所有观察者方法
     * 监听通知执行时间，并设置变化标记
     *
     * @param data 要传递给观察者的数据
     */
    @Override
    public void notifyObservers(Object data) {
        // Observable clears the changed flag after it notifies, so calling setChanged here first
        // is what makes each call notify the observers.
        long startTime = System.currentTimeMillis();

        // 设置被观察者状态为已改变
        setChanged();
        // 通知实际的观察者
        super.notifyObservers(data);

        // 测量通知操作的时间消耗
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719020L) {
            System.out.println(elapsedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
