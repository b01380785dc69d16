// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm;

/** The default configuration; the in-memory store has nothing to configure. */
public class RealmConfiguration {

    RealmConfiguration() {
    }

    public static class Builder {
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
