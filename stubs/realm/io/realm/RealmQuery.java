// Stand-in for Realm's io.realm.RealmQuery (see Realm.java): filters and sorts the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = realm.all(clazz);
    }

    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        objects.removeIf(object -> !same(read(object, fieldName), value));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort order) {
        Comparator<E> byField = Comparator.comparing(object -> (Comparable) read(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        objects.sort(byField);
        return this;
    }

    /**
     * Gives a fixed copy, unlike Realm's live results that follow later changes to the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, objects);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
