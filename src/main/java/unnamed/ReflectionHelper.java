package unnamed;

import java.lang.reflect.Field;

// Reads a field declared by a given class (private ones too) of an object.
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object getField(Object target, Class<?> declaringClass, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
