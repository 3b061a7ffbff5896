// Stand-in for the GDT SDK's MultiProcessFlag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    static boolean multiProcess;

    public static void setMultiProcess(boolean value) { multiProcess = value; }
}
