// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per application.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the one in-memory store of this process (a list of objects per model class).
 * Objects in the store are "managed"; queries return them, copyFromRealm returns detached copies.
 * Like Realm, one write transaction is open at a time: it belongs to a thread, and every handle on
 * that thread sees it.
 */
public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    /** Store lists and field values at beginTransaction, put back by cancelTransaction. */
    private static Map<Class<?>, List<Object>> undoLists;
    private static Map<Object, Object> undoValues;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        app = app != null ? app : context;
        // The data lives with its application, as a real Realm file lives in the app's folder.
        if (app != applicationContext) {
            STORE.clear();
        }
        applicationContext = app;
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        // Every call makes a fresh handle on the one static store, so closing one handle never
        // closes another; real Realm hands out one reference-counted instance per thread.
        return new Realm();
    }

    public void beginTransaction() {
        checkIfValid();
        if (WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        synchronized (STORE) {
            undoLists = new HashMap<>();
            undoValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : STORE.entrySet()) {
                undoLists.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    undoValues.put(o, shallowCopy(o));
                }
            }
        }
    }

    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        undoLists = null;
        undoValues = null;
        WRITE_LOCK.unlock();
    }

    public void cancelTransaction() {
        checkIfValid();
        checkInTransaction();
        synchronized (STORE) {
            STORE.clear();
            STORE.putAll(undoLists);
            for (Map.Entry<Object, Object> e : undoValues.entrySet()) {
                copyFields(e.getValue(), e.getKey());
            }
        }
        undoLists = null;
        undoValues = null;
        WRITE_LOCK.unlock();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return WRITE_LOCK.isHeldByCurrentThread();
    }

    /** Runs the transaction; commits it, or cancels it and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Creates a new managed object with its class's no-arg constructor. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkInTransaction();
        // No primary-key check is made here, and the plain object returned can be changed outside
        // a transaction, where real Realm would throw IllegalStateException.
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    /** Stores a copy of the object; the argument itself stays unmanaged. */
    public void insert(RealmModel object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        // Primary keys are not checked: inserting two objects with the same key keeps both, where
        // real Realm throws.
        add(shallowCopy(object));
    }

    /** Detached copies of managed objects: later changes in the store do not show in them. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        for (E o : realmObjects) {
            if (o == null || !isManaged(o)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            // The copy is shallow: fields holding other models still point at the managed objects,
            // while real Realm copies linked objects as well.
            copies.add(shallowCopy(o));
        }
        return copies;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---- store access for RealmQuery and RealmObject ----

    void checkIfValid() {
        // Only closing is checked; real Realm also throws when a handle is used from a thread
        // other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static void checkInTransaction() {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static List<Object> snapshot(Class<?> clazz) {
        synchronized (STORE) {
            List<Object> list = STORE.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    static void deleteManaged(RealmModel object) {
        checkInTransaction();
        synchronized (STORE) {
            List<Object> list = STORE.get(object.getClass());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == object) {
                        list.remove(i);
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
    }

    private static boolean isManaged(Object object) {
        synchronized (STORE) {
            List<Object> list = STORE.get(object.getClass());
            if (list != null) {
                for (Object o : list) {
                    if (o == object) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static void add(Object object) {
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName()
                    + "; Realm models need a no-arg constructor.", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E shallowCopy(E source) {
        E copy = newInstance((Class<E>) source.getClass());
        copyFields(source, copy);
        return copy;
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != RealmObject.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isFinal(m)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
