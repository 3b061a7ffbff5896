/*
 * Fastjson property pre-filter for one BaseBean subclass. The constructor scans that class's
 * declared fields once. During serialization, apply is then asked about each property. Only
 * @JSONField-annotated names are written, minus any names in the exclusion set. If no field is
 * annotated, every property that is not excluded is written. Objects that are null or of another
 * class pass through unfiltered.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class AnnotatedFieldFilter implements PropertyPreFilter {
    private final Set<String> annotatedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public AnnotatedFieldFilter(Class<? extends BaseBean> targetClass) {
        this.targetClass = targetClass;

        // 获取该类的所有字段并检查是否有@JSONField注解
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // A non-empty annotation name replaces the field name. For example, a field userId
                // annotated with name "uid" is stored as uid.
                annotatedNames.add(annotation.name().isEmpty() ? field.getName() : annotation.name());
            }
        }
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }


    /**
     * The returned set is the live one, so names added to it are excluded from later apply calls.
     */
    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object obj, String name) {

        // 检查对象是否为null或不是目标类的实例
        if (obj == null || (targetClass != null && !targetClass.isInstance(obj))) {
            return true;
        }
        // 检查字段名在排除列表中
        if (excludedNames.contains(name)) {
            return false;
        }
        // 如果没有定义任何注解字段，则包含所有字段
        if (annotatedNames.size() == 0) {
            return true;
        }
        // 如果字段在注解字段列表中，则包含
        if (annotatedNames.contains(name)) {
            return true;
        }
        // 否则排除
        return false;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

}
