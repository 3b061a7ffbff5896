package unnamed;

public interface PermissionCallback {
    void onRequestStart();

    void onGranted();
}
