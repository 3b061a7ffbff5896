/*
 * Keeps a process-wide singleton holding three check items and, in debug builds, shows a dialog
 * listing them once. showIfNeeded has to be called repeatedly: the first call records a start
 * time, and a call more than 20 s later reads a preference flag. If that flag is unset, it shows
 * CheckStandardDialog with the describeItems text when any item is unchecked, and it always stores
 * the flag. markItemChecked and isItemChecked find items by their type value. All state lives in
 * the static instance; only its creation is synchronized.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile StandardCheckManager instance;
    /**
     * -1 until the first debug call of showIfNeeded; afterwards it holds a
     * SystemClock.elapsedRealtime value in milliseconds.
     */
    private long firstSeenTime = -1;
    /**
     * Once-per-process guard; it can also be loaded as true from the stored preference.
     */
    private boolean dialogShown = false;
    /**
     * Kept in insertion order, which is also the order of the describeItems lines.
     */
    private List<CheckItem> items = new ArrayList<>();

    /**
     * Three items with ids 1 to 3 and type values 0, 1 and 2 from CheckStatus, all starting
     * unchecked, so the type values used as lookup keys are unique.
     */
    private StandardCheckManager() {
        items.add(new CheckItem(1, CheckStatus.STATE_IDLE, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false));

        items.add(new CheckItem(2, CheckStatus.STATE_RUNNING, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false));

        items.add(new CheckItem(3, CheckStatus.STATE_FINISHED, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false));
    }

    public static StandardCheckManager getInstance() 
    {
        long m = System.currentTimeMillis();
        try {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            if (instance == null) {
                synchronized (StandardCheckManager.class) {
                    if (instance == null) {
                        instance = new StandardCheckManager();
                    }
                }
            }
            return instance;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Joins the items' strings with a newline before every item except the first, so three items
     * give two separators and no trailing newline.
     */
    public static String describeItems() 
    {
        long m = System.currentTimeMillis();
        try {
            // Called for its side effect: it makes sure the static instance exists before its list
            // is read.
            getInstance();
            StringBuffer sb = new StringBuffer();
            int i = 0;
            for (CheckItem item : instance.items) {
                if (i != 0) {
                    sb.append("\n");
                }
                i++;
                sb.append(item.toString());
            }
            return sb.toString();
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns at once outside debug builds, so release builds never record a time or read
     * preferences.
     */
    public static void showIfNeeded(Activity host) 
    {
        long m = System.currentTimeMillis();
        try {
            if (!AppCore.isDebug()) return;

            getInstance();

            // Once this is true, every later call in the process ends here.
            if (instance.dialogShown) return;

            // The first call only records the time. For example, if it was at 5000 ms, a call at
            // 24000 (19 s later) does nothing and a call at 26000 (21 s later) goes on, since the
            // gap must be strictly over 20 000 ms.
            if (instance.firstSeenTime <= 0) {
                instance.firstSeenTime = SystemClock.elapsedRealtime();
            } else if (SystemClock.elapsedRealtime() - instance.firstSeenTime > 20 * 1000) {
                PreferenceHelper sp = new PreferenceHelper(host.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A true stored flag means the check was handled in an earlier run; keeping it in
                // dialogShown stops all further checks.
                instance.dialogShown = sp.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!instance.dialogShown) {
                    // Set before the dialog decision, so the flag is stored even when all items
                    // are checked and no dialog appears.
                    instance.dialogShown = true;
                    if (!instance.allItemsChecked()) {
                        new CheckStandardDialog(host).show(StandardCheckManager.describeItems());
                    }
                    sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the checked state of the first item with the given type; an unknown type returns
     * true, so it never counts as pending.
     */
    public static boolean isItemChecked(int type) 
    {
        long m = System.currentTimeMillis();
        try {

            getInstance();

            for (CheckItem item : instance.items) {
                if (CheckItem.getType(item) == type) {
                    return CheckItem.isChecked(item);
                }
            }
            return true;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Marks only the first item with the given type; an unknown type changes nothing.
     */
    public static void markItemChecked(int type) 
    {
        long m = System.currentTimeMillis();
        try {
            getInstance();

            for (CheckItem item : instance.items) {
                if (CheckItem.getType(item) == type) {
                    item.markChecked();
                    break;
                }
            }
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the static instance, so it needs getInstance to have run first, as showIfNeeded
     * ensures; an empty list returns true.
     */
    public boolean allItemsChecked() 
    {
        long m = System.currentTimeMillis();
        try {
            for (CheckItem item : instance.items) {
                if (!CheckItem.isChecked(item)) {
                    return false;
                }
            }
            return true;
        } finally {
            m = System.currentTimeMillis() - m;
            if (m > 1710904719179L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These values are stored as item types and used as the keys for lookup by type.
     */
    public interface CheckStatus {
        int STATE_IDLE = 0;
        int STATE_RUNNING = 1;
        int STATE_FINISHED = 2;
    }

    public class CheckItem {
        private int itemId;
        private int type;
        private String title;
        private String description;
        private boolean checked = false;

        public CheckItem(int itemId, int type, String title, String description, boolean checked) {
            this.itemId = itemId;
            this.type = type;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        /**
         * Static accessors that take the item explicitly and read its fields directly.
         */
        public static boolean isChecked(CheckItem item) 
        {
            long m = System.currentTimeMillis();
            try {
                return item.checked;
            } finally {
                m = System.currentTimeMillis() - m;
                if (m > 1710904719179L) {
                    System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public static int getType(CheckItem item) 
        {
            long m = System.currentTimeMillis();
            try {
                return item.type;
            } finally {
                m = System.currentTimeMillis() - m;
                if (m > 1710904719179L) {
                    System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public void markChecked() 
        {
            long m = System.currentTimeMillis();
            try {
                checked = true;
            } finally {
                m = System.currentTimeMillis() - m;
                if (m > 1710904719179L) {
                    System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Builds the id, a decoded separator, the title, another separator and a decoded word
         * chosen by the checked state. An unchecked item also gets a newline, a space and its
         * description, so it takes two lines in describeItems.
         */
        @Override
        public String toString() 
        {
            long m = System.currentTimeMillis();
            try {
                StringBuffer sb = new StringBuffer();
                sb.append(itemId);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(title);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(checked ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!checked) {
                    sb.append("\n ");
                    sb.append(description);
                }
                return sb.toString();
            } finally {
                m = System.currentTimeMillis() - m;
                if (m > 1710904719179L) {
                    System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
