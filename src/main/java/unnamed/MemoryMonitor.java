/*
 * Reports memory use of the current process and offers a reflective helper for the input method
 * manager. The constructor resolves an ActivityManager and a memory-info method by reflection
 * once. getMemoryInfoString calls that method through getMemoryInfo and appends Java and native
 * heap figures to its readings. If setup failed, the report is null. fixInputMethodLeak is static
 * and shares no state with the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {
    private java.lang.reflect.Method getProcessMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public MemoryMonitor(Context c) {
        // Any failure is swallowed here, which leaves the method field null, so getMemoryInfo
        // returns null and no report is built.
        try {
            activityManager = (ActivityManager)c.getSystemService( StringDecoder.decode( new byte[] {}, new byte[] {} ));
            // Holds only this process's pid, so the reflective call yields a one-element array.
            pids = new int[] {android.os.Process.myPid()};
            Class activityManagerClass = Class.forName( StringDecoder.decode( new byte[] {}, new byte[] {} ));
            getProcessMemoryInfoMethod = activityManagerClass.getDeclaredMethod( StringDecoder.decode( new byte[] {}, new byte[] {} ) , int[].class);
        } catch (Exception e) {
        }
    }


    private Debug.MemoryInfo getMemoryInfo() {
        Debug.MemoryInfo result = null;
        if (getProcessMemoryInfoMethod != null) {
            try {
                // A failed call, a null result or an empty array all fall into the catch and give
                // null.
                Debug.MemoryInfo[] memInfos = (Debug.MemoryInfo[] )getProcessMemoryInfoMethod.invoke(activityManager, pids);
                result = memInfos[0];
            } catch (Exception e) {
            }
        }
        return result;
    }

    public String getMemoryInfoString() {
        Debug.MemoryInfo memInfo = getMemoryInfo();
        String result = null;
        // Without memory info, the whole report is null rather than an empty string.
        if (memInfo != null) {
            result = StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.dalvikPss + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.dalvikSharedDirty + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.dalvikPrivateDirty + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.nativePss + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.nativeSharedDirty + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.nativePrivateDirty + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.otherPss + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.otherSharedDirty + StringDecoder.decode( new byte[] {}, new byte[] {} ) + memInfo.otherPrivateDirty + StringDecoder.decode( new byte[] {}, new byte[] {} );
            
            long totalHeap = Runtime.getRuntime().totalMemory();
            long freeHeap = Runtime.getRuntime().freeMemory();
            // Dividing bytes by 1024 twice in float gives megabytes, so 8388608 bytes prints as
            // 8.0.
            result += StringDecoder.decode( new byte[] {}, new byte[] {} ) + totalHeap / 1024.0f / 1024 + StringDecoder.decode( new byte[] {}, new byte[] {} );
            result += StringDecoder.decode( new byte[] {}, new byte[] {} ) + (totalHeap - freeHeap) / 1024.0f / 1024 + StringDecoder.decode( new byte[] {}, new byte[] {} );
            // Free Java heap is divided only once, so it is in kilobytes, and 1048576 bytes prints
            // as 1024.0.
            result += StringDecoder.decode( new byte[] {}, new byte[] {} ) + freeHeap / 1024.0f + StringDecoder.decode( new byte[] {}, new byte[] {} );
            
            long totalNativeHeap = android.os.Debug.getNativeHeapSize();
            long allocatedNativeHeap = android.os.Debug.getNativeHeapAllocatedSize();
            long freeNativeHeap = android.os.Debug.getNativeHeapFreeSize();
            // Shifting right by 10 divides by 1024 and drops the remainder, so 5000 bytes shows as
            // 4.
            result += StringDecoder.decode( new byte[] {}, new byte[] {} ) + ( totalNativeHeap >> 10 ) + StringDecoder.decode( new byte[] {}, new byte[] {} ) + ( allocatedNativeHeap >> 10 ) + StringDecoder.decode( new byte[] {}, new byte[] {} ) + ( freeNativeHeap >> 10 ) + StringDecoder.decode( new byte[] {}, new byte[] {} );
        }
        return result;
    }

    /**
     * Does nothing for a null activity. Otherwise it makes up to four attempts. Each attempt
     * fetches the input method manager, invokes a public IBinder method with the activity's window
     * token, and then sets a declared field to null through setAccessible.
     */
    public static void fixInputMethodLeak(Activity activity)
    {
        if(null != activity)
        {
            for(int i = 0; i < 4; i++)
            {
                try
                {
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService( StringDecoder.decode( new byte[] {}, new byte[] {} ));
                    if( null != imm)
                    {
                        // getMethod and getDeclaredField throw when the member is absent; the
                        // catch swallows the exception and the loop tries again.
                        Method methodDispatchWindowFocusChanged = InputMethodManager.class.getMethod( StringDecoder.decode( new byte[] {}, new byte[] {} ), new Class[] { android.os.IBinder.class });
                        if( null != methodDispatchWindowFocusChanged )
                            methodDispatchWindowFocusChanged.invoke(imm, new Object[] { activity.getWindow().getDecorView().getWindowToken() });
                        Field fieldMServedView = InputMethodManager.class.getDeclaredField( StringDecoder.decode( new byte[] {}, new byte[] {} ));
                        if( null != fieldMServedView )
                        {
                            fieldMServedView.setAccessible(true);
                            fieldMServedView.set(imm, null);
                            // Stops after the first pass that clears the field.
                            break;
                        }
                    }
                }
                catch(Exception e)
                {
                }
            }

        }
    }
}
