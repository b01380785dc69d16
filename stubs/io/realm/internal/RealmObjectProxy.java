// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm.internal;

/** Implemented by generated managed proxies; the stand-in creates none. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
