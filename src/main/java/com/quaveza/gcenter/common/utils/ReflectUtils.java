package com.quaveza.gcenter.common.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name: reflect(class name) for static fields, reflect(object) for
 * instance fields. A missing class or field throws ReflectException.
 */
public class ReflectUtils {
    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object == null ? null : object.getClass(), object);
    }

    /**
     * The field's value, wrapped for further calls.
     */
    public ReflectUtils field(String name) {
        try {
            return reflect(getField(name).get(object));
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Sets the field and returns this.
     */
    public ReflectUtils field(String name, Object value) {
        try {
            getField(name).set(object, value);
            return this;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new ReflectException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    /**
     * Looks in the class and its superclasses; public or not.
     */
    private Field getField(String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new ReflectException(new NoSuchFieldException(name));
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
