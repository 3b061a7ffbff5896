// Stand-in for the shuzilm device-id SDK's Listener: answers an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
