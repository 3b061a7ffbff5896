// Stand-in for the Baidu mobads SDK's MobadsPermissionSettings: keeps the permissions granted to the SDK.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    static boolean readDeviceId, storage, location, appList;

    public static void setPermissionReadDeviceID(boolean granted) { readDeviceId = granted; }
    public static void setPermissionStorage(boolean granted) { storage = granted; }
    public static void setPermissionLocation(boolean granted) { location = granted; }
    public static void setPermissionAppList(boolean granted) { appList = granted; }
}
