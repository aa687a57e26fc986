/*
 * Reflection helpers that walk a class and then its superclasses to read fields by type or by name
 * and to find or invoke methods. They turn off access checks on what they touch. Failures are
 * printed and turned into a null result, which callers cannot tell apart from a genuine null
 * value.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ReflectUtils {

    /**
     * Returns the first field whose declared type exactly equals one of the given classes;
     * subclasses and interfaces of a field's type do not match. The search runs from the object's
     * own class upward, so the most-derived match wins.
     */
    public static Object getFieldOfType(Object object, Class<?>... types) {
        if (object == null || types == null || types.length == 0)
            return null;
        HashSet<Class<?>> set = new HashSet<>(Arrays.asList(types));
        List<Field> fields = getAllFields(object.getClass());
        for (Field field : fields) {
            if (set.contains(field.getType())) {
                try {
                    field.setAccessible(true);
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A subclass field that shadows a superclass field of the same name is found first and
     * returned.
     */
    public static Object getFieldByName(Object object, String... names) {
        if (object == null || names == null || names.length == 0) return null;
        HashSet<String> set = new HashSet<>(Arrays.asList(names));
        List<Field> fields = getAllFields(object.getClass());
        for (Field field : fields) {
            if (set.contains(field.getName())) {
                try {
                    field.setAccessible(true);
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Only no-argument methods work. Any failure, including an exception thrown by the target,
     * gives null.
     */
    public static Object invokeMethod(Method method, Object object) {
        try {
            method.setAccessible(true);
            return method.invoke(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Includes private and overridden declarations, with the subclass declaration listed before
     * the one it overrides, and goes all the way up to Object's methods.
     */
    public static List<Method> getAllMethods(Class<?> targetClass) {
        List<Method> methods = new ArrayList<>();

        while (targetClass != null) {
            methods.addAll(Arrays.asList(targetClass.getDeclaredMethods()));
            targetClass = targetClass.getSuperclass();
        }
        return methods;
    }

    public static Object getFieldValue(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<Field> getAllFields(Class<?> targetClass) {
        List<Field> fields = new ArrayList<>();

        while (targetClass != null) {
            fields.addAll(Arrays.asList(targetClass.getDeclaredFields()));
            targetClass = targetClass.getSuperclass();
        }
        return fields;
    }

    /**
     * Parameter types must match exactly and in order, and the most-derived declaration is
     * returned. A null object throws NullPointerException from getClass.
     */
    public static Method findMethod(Object object, String methodName, Class<?>... parameterTypes) {
        for (Method method : getAllMethods(object.getClass())) {
            if (method.getName().equals(methodName) && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }
}
