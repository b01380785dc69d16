// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm;

/** Base class of the app's Realm models. Holds no state: being managed means being in the store. */
public abstract class RealmObject implements RealmModel {

    /** Removes this managed object from the store; needs an open write transaction. */
    public final void deleteFromRealm() {
        Realm.deleteManaged(this);
    }
}
