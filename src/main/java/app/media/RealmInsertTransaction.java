/*
 * Wraps one object for Realm.executeTransaction, which calls execute inside an open write
 * transaction. execute inserts the object as a new row and does nothing when it is null.
 */
package app.media;

import io.realm.Realm;
import io.realm.RealmObject;

public class RealmInsertTransaction implements Realm.Transaction {
    public final RealmObject realmObject;

    public RealmInsertTransaction(RealmObject realmObject) {
        this.realmObject = realmObject;
    }

    @Override
    public void execute(Realm realm) {
        RealmObject model = this.realmObject;
        if (model != null) {
            if (!realm.isInTransaction()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            } else {
                realm.insert(model);
            }
        }
    }
}
