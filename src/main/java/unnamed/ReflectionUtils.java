/*
 * Reads a field by name through reflection and returns null instead of throwing when the lookup or
 * the read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Object obj, Class<?> clazz, String fieldName) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // A null class returns null straight away, with no lookup.
        if (clazz == null) {
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718514L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            // getDeclaredField sees only fields declared by clazz itself, not inherited ones, and
            // setAccessible lets a private field be read. obj may be null for a static field.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object result = field.get(obj);
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718514L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable t) {
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718514L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
