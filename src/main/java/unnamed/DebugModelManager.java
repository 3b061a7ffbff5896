/*
 * Keeps one process-wide manager that holds a list of DebugModel objects. Each public method runs
 * its work inside a timing wrapper. The wrapper measures the elapsed milliseconds and prints them
 * with a decoded suffix only when they exceed a fixed threshold. Because that check runs in a
 * finally block, it runs after the method's return value has been computed.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes the constructed manager
     * safely to other threads.
     */
    private static volatile DebugModelManager instance;
    private List<DebugModel> models;

    private DebugModelManager(Context context) {
        this.models = new ArrayList<>();
    }

    /**
     * Only the first call builds the manager. Later calls return the same instance whatever
     * context they pass.
     */
    public static DebugModelManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModelManager clear() {
        long start = System.currentTimeMillis();
        try {
            // Empties the same list object that getModels hands out, so callers that hold that
            // list see it become empty.
            models.clear();
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModelManager add(DebugModel debugViewModel) {
        long start = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Has no try block, so the elapsed time is measured right after it starts and the check runs
     * only if nothing before it throws.
     */
    public void refresh() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1710904719636L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void remove(DebugModel debugViewModel) {
        long start = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();
        try {
            // Returns the internal list itself, not a copy; changes a caller makes to it change
            // the manager's contents.
            return models;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel getModel(long id) {
        long start = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719636L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
