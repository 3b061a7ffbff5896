/*
 * Base class for factories that turn a setting into a debug model item. createItem lets the
 * subclass build the item through buildItem and then attaches the same setting to it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * Creates debug model items for a setting.
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T setting) {
        final long startTime = System.currentTimeMillis();

        DebugModelItem<T> result = this.buildItem(setting);
        // Attaching the setting here, after buildItem, gives every returned item its setting
        // whatever the subclass does.
        result.setIDebugModelItemSetting(setting);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710904719640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // -------------------- [Abstract methods] --------------------

    public abstract DebugModelItem<T> buildItem(T setting);
}
