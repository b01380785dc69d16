package app.media;

import f.b.a0;
import f.b.m0;
import f.b.o0;

import java.util.HashMap;

/**
 * Transaction body that inserts one model object into whichever realm instance executes it.
 */
public class RealmInsertTransaction implements a0.a {
    public final o0 realmObject;

    public RealmInsertTransaction(o0 realmObject) {
        this.realmObject = realmObject;
    }

    @Override // f.b.a0.a
    public void a(a0 realm) {
        o0 model = this.realmObject;
        if (model != null) {
            // Writes are legal only inside an open transaction, so calling this any other way
            // fails fast.
            if (!realm.I()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            } else {
                HashMap<m0, Long> map = new HashMap<>();
                realm.k.l.j(realm, model, map);
            }
        }
    }
}
