// Stand-in for Realm Java (native core in its served AAR): an in-memory store kept per process.
package io.realm;

/** Marker for classes that Realm stores. */
public interface RealmModel {
}
