// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Query over one model class. Conditions are ANDed; or() starts a new group, and an object matches
 * when all conditions of any one group hold. Fields are read by reflection from the declared field
 * with the given name (superclasses included).
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Condition>> groups = new ArrayList<>();

    private static final class Condition {
        final Field field;
        final Object value;

        Condition(Field field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public E findFirst() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        // The results are a list taken now; real RealmResults are live and show later writes.
        return new RealmResults<>(find(false));
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        realm.checkIfValid();
        groups.get(groups.size() - 1).add(new Condition(findField(fieldName), value));
        return this;
    }

    private Field findField(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    private List<E> find(boolean firstOnly) {
        realm.checkIfValid();
        if (groups.get(groups.size() - 1).isEmpty() && groups.size() > 1) {
            throw new IllegalStateException("Missing right-hand side of OR");
        }
        List<E> out = new ArrayList<>();
        for (Object o : Realm.snapshot(clazz)) {
            if (matches(o)) {
                out.add(clazz.cast(o));
                if (firstOnly) {
                    break;
                }
            }
        }
        return out;
    }

    private boolean matches(Object o) {
        for (List<Condition> group : groups) {
            boolean all = true;
            for (Condition c : group) {
                if (!valueEquals(read(c.field, o), c.value)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean valueEquals(Object actual, Object expected) {
        if (actual == null || expected == null) {
            return actual == expected;
        }
        if (actual instanceof Number && expected instanceof Number) {
            return ((Number) actual).longValue() == ((Number) expected).longValue();
        }
        // A value of the wrong type for its field simply fails to match here; real Realm throws
        // IllegalArgumentException for such a query.
        return actual.equals(expected);
    }
}
