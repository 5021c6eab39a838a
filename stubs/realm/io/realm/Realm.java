// Stand-in for Realm's io.realm.Realm: Realm's core is an Android-native library that does not
// load on this host. Objects live in memory, one store per configuration name, for the process.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, Map<Object, Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration = new RealmConfiguration.Builder().build();

    private final Map<Class<?>, Map<Object, Object>> store;
    private boolean closed;

    private Realm(Map<Class<?>, Map<Object, Object>> store) {
        this.store = store;
    }

    /**
     * Does nothing in this stub, unlike Realm, whose init loads its native library and must come
     * before other Realm calls.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        Map<Class<?>, Map<Object, Object>> store = STORES.get(defaultConfiguration.getName());
        if (store == null) {
            store = new HashMap<>();
            STORES.put(defaultConfiguration.getName(), store);
        }
        return new Realm(store);
    }

    /**
     * Opens no write transaction in this stub, unlike Realm, so insertOrUpdate works here outside
     * a transaction where Realm throws.
     */
    public void beginTransaction() {
        checkOpen();
    }

    public void commitTransaction() {
        checkOpen();
    }

    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object, replacing the stored one with the same @PrimaryKey value. */
    public void insertOrUpdate(RealmObject object) {
        checkOpen();
        Object key = object;
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                key = RealmQuery.read(object, field.getName());
            }
        }
        synchronized (Realm.class) {
            Map<Object, Object> table = store.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                store.put(object.getClass(), table);
            }
            table.put(key, object);
        }
    }

    <E> List<E> all(Class<E> clazz) {
        synchronized (Realm.class) {
            Map<Object, Object> table = store.get(clazz);
            List<E> objects = new ArrayList<>();
            if (table != null) {
                for (Object object : table.values()) {
                    objects.add(clazz.cast(object));
                }
            }
            return objects;
        }
    }

    void delete(Class<?> clazz, List<?> objects) {
        synchronized (Realm.class) {
            Map<Object, Object> table = store.get(clazz);
            if (table != null) {
                table.values().removeIf(stored -> objects.stream().anyMatch(o -> o == stored));
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }
}
