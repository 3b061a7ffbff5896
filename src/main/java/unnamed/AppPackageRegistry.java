/*
 * Keeps a list of package names, saved as one joined string in a PreferenceHelper store, and finds
 * the first of them that is installed. The constructor restores the list from the store.
 * updatePackageNames replaces the list and rewrites the store only when the contents differ.
 * findInstalledPackage walks the list in order. getInstance shares one lazily built instance,
 * though the constructor is public too.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 应用包名注册表管理类，用于管理应用的包名列表和检查安装状态
 */
public class AppPackageRegistry {
    // 单例模式的实例
    private static volatile AppPackageRegistry instance;
    // 包名列表
    private List<String> packageNames;
    private PreferenceHelper preferenceStore;

    public AppPackageRegistry() {
        preferenceStore = new PreferenceHelper(AppCore.getApp(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        String installPackages = preferenceStore.getString(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(installPackages)) {
            // Arrays.asList gives a fixed-size list backed by the split array; when nothing is
            // stored, packageNames stays null.
            packageNames = Arrays.asList(installPackages.split(IiIIii.iIiil1(new byte[]{}, new byte[]{})));
        }
    }

    // 获取单例实例的方法，采用双重检查锁定确保线程安全
    public static AppPackageRegistry getInstance() {
        if (instance == null) {
            synchronized (AppPackageRegistry.class) {
                if (instance == null) {
                    instance = new AppPackageRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 更新包名列表的方法
     *
     * @param packageNames 新的包名列表
     * @return 如果包名列表发生变化返回true，否则返回false
     */
    public boolean updatePackageNames(List<String> packageNames) {
        boolean isSame = true;

        // A null list counts as size 0, so null and empty lists compare as the same.
        int size = this.packageNames != null ? this.packageNames.size() : 0;
        int size2 = packageNames != null ? packageNames.size() : 0;

        if (size != size2) {
            isSame = false;
        } else if (size > 0) {
            for (String packageName : this.packageNames) {
                boolean find = false;
                Iterator<String> iterator = packageNames.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(packageName)) {
                        find = true;
                        break;
                    }
                }

                if (!find) {
                    isSame = false;
                    break;
                }
            }
        }

        // The new list replaces the old one even when unchanged, so later calls compare against
        // the caller's list object.
        this.packageNames = packageNames;

        if (!isSame) {
            StringBuffer sb = new StringBuffer();
            if (packageNames != null) {
                for (String packageName : packageNames) {
                    if (sb.length() > 0) {
                        sb.append(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }

                    sb.append(packageName);
                }
            }

            // A null or empty list writes an empty string, which the constructor then reads back
            // as no list.
            preferenceStore.putString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), sb.toString());
        }

        return !isSame;
    }

    // 查找已安装的包名的方法
    public String findInstalledPackage() {
        // Returns the first name, in list order, for which AppHelper.isAppInstalled is true; null
        // when the list is null, empty or nothing is installed.
        if (packageNames == null || packageNames.size() <= 0) {
            return null;
        }

        for (String packageName : packageNames) {
            boolean installed = AppHelper.isAppInstalled(AppCore.getApp(), packageName);

            if (installed) {
                return packageName;
            }
        }

        return null;
    }

}
