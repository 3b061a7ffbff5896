package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectiveLoader {

    public static LogConfigE[] loadLogConfigs() {
        long ts = System.currentTimeMillis();
        LogConfigE[] result;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            result = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getConfigVersion() {
        long ts = System.currentTimeMillis();
        try {
            String version = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (version != null) {
                int parsed = Integer.parseInt(version);
                long elapsed = System.currentTimeMillis() - ts;
                if (elapsed > 1710904719100L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public static void attachApplication(Application app) {
        long ts = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstanceMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);
            Method attachApplicationMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            attachApplicationMethod.setAccessible(true);
            attachApplicationMethod.invoke(instance, app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String invokeStringMethod(String key, String defaultValue) {
        long ts = System.currentTimeMillis();
        String result;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = instanceMethod.invoke(null);
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            result = (String) method.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showActivity(Activity act) {
        long ts = System.currentTimeMillis();
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> constructor = cls.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(act);
            Method showMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            showMethod.setAccessible(true);
            showMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringConfig() {
        long ts = System.currentTimeMillis();
        String result;
        result = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904719100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
