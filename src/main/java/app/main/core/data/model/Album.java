/*
 * A Realm-persisted album record holding its kind, name, album category and item count. Only the
 * count can change after construction, through setCount.
 */
package app.main.core.data.model;

import java.io.Serializable;

import io.realm.RealmObject;

/**
 * Realm model of a device album. Each Wi-Fi device gets two, named after its Wi-Fi name plus
 * "Video" (type 0) or "Photo" (type 1); queries look them up by the field albumName. Serializable
 * so it can be passed as the "EXTRA_ALBUM" intent extra.
 */
public class Album extends RealmObject implements Serializable {
    /** 0 = video album, 1 = photo album. */
    private int type;
    private String albumName;
    /** Same meaning as AlbumEntity.albumType: 1 default, 2 custom. */
    private int albumType;
    private int count;

    /** For Realm, which creates objects through the no-arg constructor. */
    public Album() {
    }

    public Album(int type, String albumName, int albumType, int count) {
        this.type = type;
        this.albumName = albumName;
        this.albumType = albumType;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    /**
     * Named getName, though it returns albumName, the field that lookups match on.
     */
    public String getName() {
        return albumName;
    }

    public int getCount() {
        return count;
    }

    /**
     * The count is a stored number, not derived from any items, so it changes only when this is
     * called.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
